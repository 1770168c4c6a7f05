package com.jalleto.statussaverforwhatsapp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import unnamed.ImageItem;

/**
 * A phone as the app finds it: storage mounted, its permissions granted, WhatsApp's status folder
 * present; and the steps a user takes on it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected Application app;
    protected File statuses;
    protected File root;

    @Before
    public void phone() {
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        statuses.mkdirs();
        root = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name));
        // FileProvider keeps the folders it resolved in a static cache, while each test has its
        // own external storage.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /**
     * Writes a file whose content is its own name; a video also gets a frame to make its thumbnail.
     */
    protected static File file(File dir, String name) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        StartApp.giveFrame(file);
        return file;
    }

    protected static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()));
    }

    /**
     * What a receiver reads from a shared uri through the app's ContentResolver.
     */
    protected String content(Uri uri) throws IOException {
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            return new Scanner(in).next();
        }
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * A tap; the click listeners of the bindings take a new tap only once the main looper has run.
     */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /**
     * Taps the view with the given id in row position of the list with id list.
     */
    protected static void tapRow(Activity activity, int list, int position, int id) {
        RecyclerView recycler = activity.findViewById(list);
        tap(recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(id));
    }

    protected static View withText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    protected static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        return main;
    }

    /**
     * The tab of the given type that a page of two tabs shows.
     */
    protected static <T extends Fragment> T tab(Fragment page, Class<T> type) {
        for (Fragment fragment : page.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type + " not shown");
    }

    protected static List<String> names(List<? extends ImageItem> items) {
        List<String> names = new ArrayList<>();
        for (ImageItem item : items) {
            names.add(item.getName());
        }
        names.sort(null);
        return names;
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }
}
