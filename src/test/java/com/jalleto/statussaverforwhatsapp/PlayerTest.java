/*
 * Checks PlayerActivity for pictures and videos. Each test gets the player's intent the way a user
 * does, by tapping a row's logo in MainActivity. It then builds the player from that intent
 * itself, since Robolectric records started activities rather than launching them. Pictures are
 * checked for pinch zoom and for the send, WhatsApp, save and back buttons; videos for playback,
 * resuming their position, saving and closing at the end.
 */
package com.jalleto.statussaverforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;

import com.jalleto.statussaverforwhatsapp.MyBase.MyTabs.VideoTab;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.util.List;

import unnamed.VideoItem;

public class PlayerTest extends AppTestBase {

    /**
     * Starts MainActivity, drops the intent started at launch, taps the logo in row 0 of the given
     * list and returns the intent that tap started, which must target PlayerActivity.
     */
    private Intent openFromRow(int list) {
        MainActivity main = startMain();
        nextStarted();
        tapRow(main, list, 0, R.id.mVideo_Logo);
        Intent intent = nextStarted();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Builds one touch event with a finger for each x value, all at y 100 and with pointer ids
     * from 0 up, so one event can carry both fingers of a pinch.
     */
    private static MotionEvent touch(int action, float... xs) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 100;
        }
        return MotionEvent.obtain(0, 10, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void pictureShowsInThePlayerWithPinchZoomAndItsButtons() throws Exception {
        file(statuses, "a.jpg");
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, openFromRow(R.id.mTabImage_ImagesList)).setup().get();
        assertEquals(View.VISIBLE, player.mGalleryThumb.getVisibility());
        assertEquals(View.GONE, player.mGalleryVidThumb.getVisibility());

        // Fingers 200 apart: the pinch takes hold past the touch slop, at 240, and spreading on to
        // 480 doubles the picture.
        View screen = (View) player.mGalleryThumb.getParent();
        screen.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100));
        // The second finger goes down: index 1 is packed into the action's pointer-index bits.
        screen.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 300));
        for (int step = 1; step <= 14; step++) {
            // Each step moves both fingers 10 outward, so step 14 leaves them at -40 and 440.
            screen.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100 - 10 * step, 300 + 10 * step));
        }
        assertEquals(2, player.mGalleryThumb.getScaleX(), 0.05);

        tap(player, R.id.mGallery_Send);
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
        tap(player, R.id.mGallery_Whatsapp);
        assertEquals("com.whatsapp", nextStarted().getPackage());
        tap(player, R.id.mGallery_Save);
        // The seeded files hold their own name as content, so reading a.jpg back proves the bytes
        // were copied into Images under the save root.
        assertEquals("a.jpg", read(new File(root, "Images/a.jpg")));
        tap(player, R.id.mGallery_Back);
        assertTrue(player.isFinishing());
    }

    @Test
    public void videoPlaysResumesWhereItPausedAndClosesAtItsEnd() throws Exception {
        File video = file(statuses, "v.mp4");
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, openFromRow(R.id.mTabVideo_VideosList)).setup();
        PlayerActivity player = controller.get();
        assertEquals(View.GONE, player.mGalleryThumb.getVisibility());
        ShadowVideoView shadow = shadowOf(player.mGalleryVidThumb);
        // The video view must be given the status file's absolute path and be started.
        assertEquals(video.getAbsolutePath(), shadow.getVideoURIString());
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());

        player.mGalleryVidThumb.seekTo(4000);
        controller.pause();
        // Seeking to 0 while paused stands for a lost position; resume must bring back the 4000 ms
        // the player held when it paused, and start playing again.
        player.mGalleryVidThumb.seekTo(0);
        controller.resume();
        assertEquals(4000, player.mGalleryVidThumb.getCurrentPosition());
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());

        tap(player, R.id.mGallery_Save);
        assertEquals("v.mp4", read(new File(root, "Videos/v.mp4")));
        // Completion is fired by hand through the shadow, and the player must finish then.
        shadow.getOnCompletionListener().onCompletion(null);
        assertTrue(player.isFinishing());
    }

    @Test
    public void videoRowOpensTheVideoItShowsAfterTheTabRescans() throws Exception {
        File gone = file(statuses, "a.mp4");
        MainActivity main = startMain();
        nextStarted();
        // a.mp4 is removed and two other files arrive after start, so the rows no longer match the
        // list of the first scan.
        gone.delete();
        file(statuses, "b.mp4");
        file(statuses, "c.mp4");
        idle(3000);
        VideoTab tab = tab(main.mainFragment, VideoTab.class);
        assertEquals(List.of("b.mp4", "c.mp4"), names(tab.videoList));
        for (int row = 0; row < 2; row++) {
            tapRow(main, R.id.mTabVideo_VideosList, row, R.id.mVideo_Logo);
            // Each row must open the item at the same index of the tab's current list, which is
            // sent as the videos extra.
            VideoItem opened = (VideoItem) nextStarted().getSerializableExtra("videos");
            assertEquals(tab.videoList.get(row).getPath(), opened.getPath());
        }
    }

    @Test
    public void offlineTapOpensNoPlayer() throws Exception {
        file(statuses, "a.jpg");
        MainActivity main = startMain();
        nextStarted();
        // With no active network, tapping a row must start nothing and show the no_internet toast
        // instead.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tapRow(main, R.id.mTabImage_ImagesList, 0, R.id.mVideo_Logo);
        assertNull(nextStarted());
        assertEquals(app.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    }
}
