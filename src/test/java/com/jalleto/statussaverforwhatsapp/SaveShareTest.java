/*
 * Checks the save, share and WhatsApp buttons of a list row in MainActivity, reading the files
 * back through the base class to prove what was copied or shared.
 */
package com.jalleto.statussaverforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.PrefsHelper;

public class SaveShareTest extends AppTestBase {

    @Test
    public void savingAPictureCopiesItIntoImages() throws Exception {
        file(statuses, "a.jpg");
        MainActivity main = startMain();
        // mVideoStatus acts as the row's save button here; the toast must name the saved file's
        // absolute path.
        tapRow(main, R.id.mTabImage_ImagesList, 0, R.id.mVideoStatus);
        File saved = new File(root, "Images/a.jpg");
        assertEquals("a.jpg", read(saved));
        assertEquals(app.getString(R.string.saved, saved.getAbsolutePath()), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savingAVideoCopiesItIntoVideosOfTheChosenRoot() throws Exception {
        File chosen = new File(statuses.getParentFile(), "Chosen");
        // The save root comes from the downloadFile preferences under DownloadPath; once it is
        // set, videos go under it and not under the default root.
        PrefsHelper.putString(app, "downloadFile", "DownloadPath", chosen.getAbsolutePath());
        file(statuses, "v.mp4");
        MainActivity main = startMain();
        tapRow(main, R.id.mTabVideo_VideosList, 0, R.id.mVideoStatus);
        assertEquals("v.mp4", read(new File(chosen, "Videos/v.mp4")));
        assertFalse(new File(root, "Videos/v.mp4").exists());
    }

    @Test
    public void savingAFileThatIsGoneTellsTheUser() throws Exception {
        File status = file(statuses, "a.jpg");
        MainActivity main = startMain();
        // The file is removed after listing, so the save must fail and tell the user instead of
        // copying.
        status.delete();
        tapRow(main, R.id.mTabImage_ImagesList, 0, R.id.mVideoStatus);
        assertEquals(app.getString(R.string.save_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersTheFileToOtherAppsThroughTheChooser() throws Exception {
        file(statuses, "a.jpg");
        MainActivity main = startMain();
        nextStarted();
        tapRow(main, R.id.mTabImage_ImagesList, 0, R.id.mVideo_Share);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is shared through a content URI, not a file path, and its bytes must be
        // readable through that URI.
        assertEquals("content", uri.getScheme());
        assertEquals("a.jpg", content(uri));
    }

    @Test
    public void whatsappButtonSendsTheFileToWhatsapp() throws Exception {
        file(statuses, "v.mp4");
        MainActivity main = startMain();
        nextStarted();
        tapRow(main, R.id.mTabVideo_VideosList, 0, R.id.mImgWhatsapp);
        Intent send = nextStarted();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The intent is aimed at the com.whatsapp package and carries the file as its stream.
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals("v.mp4", content(send.getParcelableExtra(Intent.EXTRA_STREAM)));
    }

    @Test
    public void whatsappButtonWithoutWhatsappTellsTheUser() throws Exception {
        file(statuses, "a.jpg");
        MainActivity main = startMain();
        // checkActivities(true) makes startActivity throw when nothing resolves the intent, which
        // stands for a phone without WhatsApp.
        shadowOf(app).checkActivities(true);
        tapRow(main, R.id.mTabImage_ImagesList, 0, R.id.mImgWhatsapp);
        assertEquals(app.getString(R.string.whatsapp_missing), ShadowToast.getTextOfLatestToast());
    }
}
