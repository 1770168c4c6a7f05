/*
 * Exercises MainActivity's home screen under Robolectric. Each test seeds the statuses folder with
 * the base class's file helper and starts the activity with startMain. It then checks what the
 * picture and video tabs list, their error views, the menu intents, back handling, the rating
 * prompt and the storage request. The tabs are read straight from the fragment through tab(), so
 * the assertions see their live lists, and idle() gives them time to rescan files added after
 * start. Tests that check a started intent first call nextStarted() once and drop its result, so
 * the next call returns the intent of the action under test.
 */
package com.jalleto.statussaverforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.view.View;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.jalleto.statussaverforwhatsapp.MyBase.MyTabs.ImagesTab;
import com.jalleto.statussaverforwhatsapp.MyBase.MyTabs.VideoTab;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import unnamed.VideoThumbnailItem;

public class HomeTest extends AppTestBase {

    @Test
    public void picturesTabListsStatusPicturesAndRescans() throws Exception {
        // The .mp4 and .txt files are decoys: the picture tab must keep only picture extensions.
        file(statuses, "a.jpg");
        file(statuses, "b.png");
        file(statuses, "c.mp4");
        file(statuses, "d.txt");
        MainActivity main = startMain();
        assertEquals("Status Saver", main.mToolbar.getTitle().toString());
        ImagesTab images = tab(main.mainFragment, ImagesTab.class);
        // The tab must list names in this order, so a change to how it orders files fails here.
        assertEquals(List.of("a.jpg", "b.png"), names(images.items));
        assertEquals(2, images.mTabImageRvImagesList.getAdapter().getItemCount());
        assertEquals(View.GONE, images.mErrorView.getVisibility());

        file(statuses, "e.jpeg");
        // Nothing restarts the activity, so e.jpeg only shows up if the tab rescans by itself
        // within the idle time.
        idle(3000);
        assertEquals(List.of("a.jpg", "b.png", "e.jpeg"), names(images.items));
    }

    @Test
    public void videosTabListsStatusVideosWithThumbnailsAndRescans() throws Exception {
        file(statuses, "a.mp4");
        file(statuses, "b.mkv");
        file(statuses, "c.jpg");
        MainActivity main = startMain();
        VideoTab videos = tab(main.mainFragment, VideoTab.class);
        assertEquals(List.of("a.mp4", "b.mkv"), names(videos.videoList));
        for (VideoThumbnailItem video : videos.videoList) {
            assertNotNull(video.getThumbnail());
        }

        // The phone can't decode a frame of this one, so it has no thumbnail.
        Files.write(new File(statuses, "d.flv").toPath(), "d.flv".getBytes());
        idle(3000);
        assertEquals(List.of("a.mp4", "b.mkv", "d.flv"), names(videos.videoList));
        // A holder at position 2 means the row for d.flv was still bound even though it has no
        // thumbnail.
        assertNotNull(videos.mTabVideoRvVideosList.findViewHolderForAdapterPosition(2));
    }

    @Test
    public void emptyStatusFolderShowsHowToFindStatuses() {
        MainActivity main = startMain();
        // Both tabs must show the same empty-folder message, exactly once each.
        for (View error : new View[]{tab(main.mainFragment, ImagesTab.class).mErrorView, tab(main.mainFragment, VideoTab.class).mErrorView}) {
            assertEquals(View.VISIBLE, error.getVisibility());
            ArrayList<View> found = new ArrayList<>();
            error.findViewsWithText(found, "No WhatsApp Status Found", View.FIND_VIEWS_WITH_TEXT);
            assertEquals(1, found.size());
        }
    }

    @Test
    public void unmountedStorageListsNothing() throws Exception {
        file(statuses, "a.jpg");
        file(statuses, "v.mp4");
        // Storage is marked removed before start, so the tabs must check its state and list
        // nothing even though files exist.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        MainActivity main = startMain();
        assertTrue(tab(main.mainFragment, ImagesTab.class).items.isEmpty());
        assertEquals(View.VISIBLE, tab(main.mainFragment, ImagesTab.class).mErrorView.getVisibility());
        assertTrue(tab(main.mainFragment, VideoTab.class).videoList.isEmpty());
    }

    @Test
    public void whatsappMenuOpensWhatsappOrItsStorePage() {
        MainActivity main = startMain();
        nextStarted();
        shadowOf(main).clickMenuItem(R.id.main_whatsapp);
        // With no WhatsApp installed, the menu falls back to WhatsApp's Play Store page.
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.whatsapp", store.getDataString());

        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        // Registering the activity with a MAIN/LAUNCHER filter makes com.whatsapp resolvable as a
        // launchable app; the same menu item must then start it instead of the store.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(whatsapp);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(whatsapp, launcher);
        shadowOf(main).clickMenuItem(R.id.main_whatsapp);
        assertEquals(whatsapp, nextStarted().getComponent());
    }

    @Test
    public void secondBackWithinTwoSecondsLeaves() {
        MainActivity main = startMain();
        // The first back press only warns. After idle(2000) the warning has run out, so the second
        // press only warns again. The third press comes at once and finishes the activity.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("Touch Again To EXIT!", ShadowToast.getTextOfLatestToast());
        idle(2000);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void ratingPromptShowsOnTheThirdStartOnly() {
        // The start count has to last across activity instances: starts one and two show no
        // dialog, and the third shows the rating dialog.
        startMain();
        startMain();
        assertNull(ShadowDialog.getLatestDialog());
        startMain();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void startupAsksForStorageAndWarnsWhenDenied() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = startMain();
        ShadowActivity.PermissionsRequest request = null;
        // The request may come only after start, so the loop polls up to 100 times, 20 ms apart
        // (about 2 s), calling idle(0) each time.
        for (int i = 0; i < 100 && request == null; i++) {
            Thread.sleep(20);
            idle(0);
            request = shadowOf(main).getLastRequestedPermission();
        }
        assertEquals(105, request.requestCode);
        assertTrue(List.of(request.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // -1 is PackageManager.PERMISSION_DENIED; the activity must answer a denial of request 105
        // with the enable_permission toast.
        main.onRequestPermissionsResult(105, request.requestedPermissions, new int[]{-1, -1});
        assertEquals(app.getString(R.string.enable_permission), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void grantedStorageIsNotAskedAgain() throws Exception {
        // No permission is denied here, so after a similar wait no request may have been made.
        MainActivity main = startMain();
        Thread.sleep(200);
        idle(0);
        assertNull(shadowOf(main).getLastRequestedPermission());
    }
}
