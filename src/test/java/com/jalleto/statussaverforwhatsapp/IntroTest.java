/*
 * Checks MyIntoActivity's slides and its storage request, and when MainActivity opens it. The
 * first test walks the pages and records each selected page through a pager listener; it denies
 * storage and then grants it along the way.
 */
package com.jalleto.statussaverforwhatsapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

public class IntroTest extends AppTestBase {
    /**
     * The two storage permissions the intro must request together, in this order.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void introAsksForStorageAndLeadsThroughItsSlides() {
        shadowOf(app).denyPermissions(STORAGE);
        MyIntoActivity intro = Robolectric.buildActivity(MyIntoActivity.class).setup().get();
        // A one-element array, because the anonymous listener can only capture effectively final
        // locals.
        final int[] page = {0};
        intro.a(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                page[0] = position;
            }
        });
        // Four with storage denied, against three when storage is granted in the next test.
        assertEquals(4, intro.i().size());
        intro.l();
        assertEquals(1, page[0]);
        intro.l();
        assertEquals("the permission slide lets no one past", 1, page[0]);

        tap(withText(intro, "Grant Permissions"));
        ShadowActivity.PermissionsRequest request = shadowOf(intro).getLastRequestedPermission();
        // The grant button must request both permissions under request code 1.
        assertEquals(1, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);
        // Both -1 (denied): the activity must show the Notice! dialog, and its positive button
        // asks again, which makes a new request object.
        intro.onRequestPermissionsResult(1, STORAGE, new int[]{-1, -1});
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Notice!", shadowOf(notice).getTitle().toString());
        tap(notice.getButton(DialogInterface.BUTTON_POSITIVE));
        assertNotSame(request, shadowOf(intro).getLastRequestedPermission());

        // Both 0 (granted): the pager must move on to page 2 by itself.
        intro.onRequestPermissionsResult(1, STORAGE, new int[]{0, 0});
        assertEquals(2, page[0]);
        intro.l();
        // Page 2 holds until its I Understand button is tapped.
        assertEquals(2, page[0]);
        tap(withText(intro, "I Understand"));
        assertEquals(3, page[0]);
        intro.l();
        // Leaving the last page finishes the intro with RESULT_OK.
        assertTrue(intro.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(intro).getResultCode());
    }

    @Test
    public void grantedStorageLeavesOutThePermissionSlide() {
        MyIntoActivity intro = Robolectric.buildActivity(MyIntoActivity.class).setup().get();
        assertEquals(3, intro.i().size());
    }

    @Test
    public void introShowsOnFirstStartOnlyAndFromHelp() {
        MainActivity first = startMain();
        // Only the first start opens the intro, and it does so for a result. The canceled reply
        // and the later nextStarted() clear it, so the second start can be checked for starting
        // nothing.
        ShadowActivity.IntentForResult intro = shadowOf(first).getNextStartedActivityForResult();
        assertEquals(MyIntoActivity.class.getName(), intro.intent.getComponent().getClassName());
        shadowOf(first).receiveResult(intro.intent, Activity.RESULT_CANCELED, null);
        nextStarted();

        MainActivity second = startMain();
        assertNull(nextStarted());
        shadowOf(second).clickMenuItem(R.id.main_help);
        assertEquals(MyIntoActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
