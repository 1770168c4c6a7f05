package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.jalleto.statussaverforwhatsapp.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * What every screen of the app shares: its toolbar, messages, opening screens, loading pictures,
 * and saving and sharing status files.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Makes the toolbar this screen's action bar, titled title. Its home-as-up arrow goes back.
     */
    public void setupToolbar(Toolbar toolbar, String title) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void openActivity(Class<?> activity) {
        startActivity(new Intent(this, activity));
    }

    public static void loadImage(Context context, ImageView imageView, String path, int placeholder, int error) {
        Glide.with(context).load(path).placeholder(placeholder).error(error).into(imageView);
    }

    public static void runLayoutAnimation(RecyclerView recyclerView) {
        Context context = recyclerView.getContext();
        recyclerView.setLayoutAnimation(new LayoutAnimationController(AnimationUtils.loadAnimation(context, R.anim.fade_in)));
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    public void saveImage(String path) {
        saveTo(path, "Images");
    }

    public void saveVideo(String path) {
        saveTo(path, "Videos");
    }

    /**
     * Copies the file into folder of the download root (prefs "downloadFile"/"DownloadPath", by
     * default a folder named after the app at the root of external storage), creating it, and
     * tells the user the result.
     */
    private void saveTo(String path, String folder) {
        File source = new File(path);
        File dir = new File(PrefsHelper.getString(this, "downloadFile", "DownloadPath", Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.app_name)), folder);
        File target = new File(dir, source.getName());
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            showMessage(getString(R.string.saved, target.getAbsolutePath()));
        } catch (IOException e) {
            showMessage(getString(R.string.save_failed));
        }
    }

    /**
     * Offers the file to other apps through the system chooser, as a content:// uri of
     * mGenericFileProvider.
     */
    public void shareFile(File file) {
        startActivity(Intent.createChooser(createShareIntent(file), getString(R.string.share_via)));
    }

    /**
     * Sends the file straight to WhatsApp, or tells the user that it is not installed.
     */
    public void shareToWhatsapp(String path) {
        Intent intent = createShareIntent(new File(path));
        intent.setPackage("com.whatsapp");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showMessage(getString(R.string.whatsapp_missing));
        }
    }

    /**
     * The content:// uri of mGenericFileProvider through which other apps read the file.
     */
    public Uri getContentUri(File file) {
        return FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
    }

    private Intent createShareIntent(File file) {
        Uri uri = getContentUri(file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(getContentResolver().getType(uri));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
