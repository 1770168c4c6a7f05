package com.jalleto.statussaverforwhatsapp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import com.jalleto.statussaverforwhatsapp.MyBase.MyTabs.ImagesTab;
import com.jalleto.statussaverforwhatsapp.MyBase.MyTabs.VideoTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import unnamed.ImageItem;

/**
 * Starts the app in Robolectric, its host here, as a phone starts it: the launcher activity that
 * the manifest names for MAIN/LAUNCHER, through MyApplication, into MainActivity. Prints the title
 * and what both status tabs list, and writes a screenshot of each tab to target/.
 *
 * mvn -q test -Dtest=StartApp [-Dstatuses=FOLDER]: FOLDER's files are put into the emulated
 * WhatsApp status folder first, with storage mounted and its permissions granted, as on a phone.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String folder = System.getProperty("statuses");
        if (folder != null && !folder.isEmpty()) {
            File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
            statuses.mkdirs();
            for (File file : new File(folder).listFiles()) {
                File copy = new File(statuses, file.getName());
                Files.copy(file.toPath(), copy.toPath());
                giveFrame(copy);
            }
        }

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        System.out.println("Application: " + app.getClass().getName());
        System.out.println("Launcher: " + launcher.activityInfo.name);
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle();
        Intent intro = shadowOf(main).getNextStartedActivity();
        if (intro != null) {
            System.out.println("MainActivity opened " + intro.getComponent().getShortClassName() + " (first run)");
        }
        System.out.println("Title: " + main.mToolbar.getTitle());
        for (Fragment fragment : main.mainFragment.getChildFragmentManager().getFragments()) {
            if (fragment instanceof ImagesTab) {
                print("Pictures", ((ImagesTab) fragment).items);
            } else if (fragment instanceof VideoTab) {
                print("Videos", ((VideoTab) fragment).videoList);
            }
        }
        screenshot(main, "target/start-pictures.png");
        TabLayout tabs = main.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        settle();
        screenshot(main, "target/start-videos.png");
    }

    /**
     * The phone's video decoder is not here: ShadowMediaMetadataRetriever stands in for it and
     * gives the file a 64x64 first frame, from which ThumbnailUtils makes the video's thumbnail.
     */
    public static void giveFrame(File video) {
        String path = video.getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "64");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "0");
        Bitmap frame = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.DKGRAY);
        ShadowMediaMetadataRetriever.addFrame(path, 0, frame);
    }

    private static void print(String tab, java.util.List<? extends ImageItem> items) {
        System.out.println(tab + " tab: " + items.size() + " item(s)");
        for (ImageItem item : items) {
            System.out.println("  " + item.getName());
        }
    }

    /**
     * Lets the pictures load on Glide's threads and reach the screen.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private static void screenshot(Activity activity, String path) throws Exception {
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Glide fades a picture in from its placeholder: draw once to start the fade, then again
        // when it is over.
        view.draw(new Canvas(bitmap));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + new File(path).getAbsolutePath());
    }
}
