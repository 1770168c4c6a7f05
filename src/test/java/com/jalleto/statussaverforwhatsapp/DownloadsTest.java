/*
 * Drives the downloads screens over a prepared storage tree. Files are written under the app's
 * folder before a screen opens. The test then taps rows, pulls a list to refresh, and reads
 * started intents and toasts to check listing, deletion, playback, sharing and empty states. It
 * covers the tabbed downloads page reached from the home menu and the single-list gallery
 * activity.
 */
package com.jalleto.statussaverforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.jalleto.statussaverforwhatsapp.MyBase.MyTabs.ImagesGalleryTab;
import com.jalleto.statussaverforwhatsapp.MyBase.MyTabs.VideoGalleryTab;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import unnamed.VideoItem;

public class DownloadsTest extends AppTestBase {

    /**
     * Follows the user's path: launch MainActivity, drop whatever it started on launch so the next
     * intent read is the menu's, pick the gallery item, then build the activity that intent names.
     */
    private GalleryMainActivity openDownloads() {
        MainActivity main = startMain();
        nextStarted();
        shadowOf(main).clickMenuItem(R.id.main_gallery);
        GalleryMainActivity gallery = Robolectric.buildActivity(GalleryMainActivity.class, nextStarted()).setup().get();
        idle(0);
        return gallery;
    }

    @Test
    public void downloadsListSavedFilesAndDeleteRemovesFileAndRow() throws Exception {
        file(new File(root, "Images"), "a.jpg");
        file(new File(root, "Images"), "b.png");
        file(new File(root, "Videos"), "v.mp4");
        file(new File(root, "Videos"), "notes.txt");
        GalleryMainActivity gallery = openDownloads();
        assertEquals(app.getString(R.string.download), gallery.mToolbar.getTitle().toString());
        ImagesGalleryTab images = tab(gallery.galleryFragment, ImagesGalleryTab.class);
        VideoGalleryTab videos = tab(gallery.galleryFragment, VideoGalleryTab.class);
        assertEquals(List.of("a.jpg", "b.png"), names(images.items));
        assertEquals(List.of("v.mp4"), names(videos.items));

        // The path is read before the tap, because the delete removes the row and its item.
        File first = new File(images.items.get(0).getPath());
        tapRow(gallery, R.id.mTabImage_ImagesList, 0, R.id.mVideo_delete);
        assertFalse(first.exists());
        assertEquals("File Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(1, images.mTabImageImagesList.getAdapter().getItemCount());

        // Two videos are saved while the Videos tab is open; the user pulls the list down, then
        // deletes the last row.
        ((ViewPager) gallery.findViewById(R.id.tabs_pager)).setCurrentItem(1);
        file(new File(root, "Videos"), "w.mp4");
        // The phone can't decode a frame of the second, so it has no thumbnail.
        Files.write(new File(root, "Videos/x.mp4").toPath(), "x.mp4".getBytes());
        pullDown(videos.mTabVideoVideoView);
        // The refresh picked up both new files, with or without a thumbnail, and still skips
        // notes.txt.
        assertEquals(List.of("v.mp4", "w.mp4", "x.mp4"), names(videos.items));
        File last = new File(videos.items.get(2).getPath());
        tapRow(gallery, R.id.mTabVideo_VideosList, 2, R.id.mVideo_delete);
        assertFalse(last.exists());
        assertEquals("File Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(2, videos.mTabVideoVideosList.getAdapter().getItemCount());
        // After the delete, each remaining row must still map to its own item: tapping its picture
        // starts the player with that item under the extra videos.
        for (int row = 0; row < 2; row++) {
            tapRow(gallery, R.id.mTabVideo_VideosList, row, R.id.mVideo_Logo);
            VideoItem opened = (VideoItem) nextStarted().getSerializableExtra("videos");
            assertEquals(videos.items.get(row).getPath(), opened.getPath());
        }

        // The toolbar's up arrow goes back, which finishes the gallery.
        shadowOf(gallery).clickMenuItem(android.R.id.home);
        assertTrue(gallery.isFinishing());
    }

    /**
     * A finger drags the list down from its top by twice the distance that starts a refresh.
     */
    private static void pullDown(View list) {
        // Scaled by density: at density 2 the pull is 512 px. It is reached by moves from y 10 in
        // 20 px steps (26 moves, the last at 510) and an up at 512.
        float pull = 4 * 64 * list.getResources().getDisplayMetrics().density;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (float y = 10; y <= pull; y += 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, pull, 0));
        // Lets the release's posted work run for one second of looper time.
        idle(1000);
        // Robolectric draws no frames, so the spinner's settling animation never reports its end,
        // which is what starts the refresh: that end is given by hand.
        ReflectionHelpers.<Animation.AnimationListener>getField(list, "mRefreshListener").onAnimationEnd(null);
        idle(0);
    }

    @Test
    public void savedRowsOpenThePlayerAndShare() throws Exception {
        file(new File(root, "Images"), "a.jpg");
        file(new File(root, "Videos"), "v.mp4");
        GalleryMainActivity gallery = openDownloads();
        tapRow(gallery, R.id.mTabImage_ImagesList, 0, R.id.mStatus_view);
        // Picture rows open their viewer with the item under extra images, and video rows under
        // extra videos. Sharing a video row goes through the system chooser.
        assertTrue(nextStarted().hasExtra("images"));
        tapRow(gallery, R.id.mTabVideo_VideosList, 0, R.id.mVideo_Logo);
        assertTrue(nextStarted().hasExtra("videos"));
        tapRow(gallery, R.id.mTabVideo_VideosList, 0, R.id.mVideo_Share);
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
    }

    @Test
    public void emptyDownloadsShowTheirTexts() {
        GalleryMainActivity gallery = openDownloads();
        // Each empty tab shows its error panel with its own text; the videos text is shown even
        // though that page is not selected.
        assertEquals(View.VISIBLE, tab(gallery.galleryFragment, ImagesGalleryTab.class).mErrorView.getVisibility());
        assertTrue(withText(gallery, app.getString(R.string.noDownloadImage)).isShown());
        assertEquals(View.VISIBLE, tab(gallery.galleryFragment, VideoGalleryTab.class).mErrorView.getVisibility());
        assertTrue(withText(gallery, app.getString(R.string.noDownloadVides)).isShown());
    }

    @Test
    public void galleryActivityListsDownloadsAndSharesTheTappedRowToWhatsapp() throws Exception {
        // These files sit at the root of the app folder, not in Images or Videos; the .txt file
        // must not be listed.
        file(root, "x.jpg");
        file(root, "y.mp4");
        file(root, "z.txt");
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        idle(0);
        assertEquals(List.of("x.jpg", "y.mp4"), names(gallery.videoItems));
        RecyclerView list = gallery.mGalleryVideoList;
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        String name = gallery.videoItems.get(1).getName();
        assertEquals(name, ((TextView) row.findViewById(R.id.mVideo_TextVideoTitle)).getText().toString());

        // The share button sends a SEND intent bound to the target package. The receiver reads the
        // file through its content uri, and the file's content is its own name.
        tap(row.findViewById(R.id.mVideo_ShareListItem));
        Intent send = nextStarted();
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(name, content(send.getParcelableExtra(Intent.EXTRA_STREAM)));
        // Only one activity was started, so this share skipped the chooser.
        assertNull(nextStarted());

        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent no
        // installed activity handles, so the second share takes the not-installed path.
        shadowOf(app).checkActivities(true);
        tap(row.findViewById(R.id.mVideo_ShareListItem));
        assertEquals(app.getString(R.string.whatsapp_missing), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void galleryActivityWithoutDownloadsSaysSo() {
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        // With no files, the error panel shows its not-found text.
        assertEquals(View.VISIBLE, gallery.mErrorView.getVisibility());
        assertTrue(withText(gallery, app.getString(R.string.no_download_found)).isShown());
    }
}
