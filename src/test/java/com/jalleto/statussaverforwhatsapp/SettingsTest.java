/*
 * Checks SettingsActivity, opened from MainActivity's settings menu and built from the intent that
 * menu starts. It covers choosing the save folder with FolderPicker and deleting saved downloads
 * behind a confirm dialog. It also covers the rows that open the help, store, web, mail, privacy
 * and share intents, with their fallbacks when no app handles them.
 */
package com.jalleto.statussaverforwhatsapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import lib.folderpicker.FolderPicker;
import unnamed.AppConstants;

public class SettingsTest extends AppTestBase {

    /**
     * Starts MainActivity, drops its launch intent, picks the settings menu item and builds
     * SettingsActivity from the intent that item started.
     */
    private SettingsActivity openSettings() {
        MainActivity main = startMain();
        nextStarted();
        shadowOf(main).clickMenuItem(R.id.main_settings);
        return Robolectric.buildActivity(SettingsActivity.class, nextStarted()).setup().get();
    }

    @Test
    public void pickedFolderIsStoredShownAndSavedInto() throws Exception {
        SettingsActivity settings = openSettings();
        // Before any choice, the folder shown is the default root.
        assertEquals(root.getAbsolutePath(), settings.textDirectory.getText().toString());
        tap(settings, R.id.mDirChange);
        ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(FolderPicker.class.getName(), pick.intent.getComponent().getClassName());

        File chosen = new File(statuses.getParentFile(), "Chosen");
        // The picker answers with the path in the data extra; the activity must show it and save
        // into it from then on.
        shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("data", chosen.getAbsolutePath()));
        assertEquals(chosen.getAbsolutePath(), settings.textDirectory.getText().toString());
        // saveImage copies into Images under the chosen folder, not under root.
        settings.saveImage(file(statuses, "a.jpg").getPath());
        assertEquals("a.jpg", read(new File(chosen, "Images/a.jpg")));

        tap(settings, R.id.mDirChange);
        // A canceled pick must leave the chosen folder as it was.
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(chosen.getAbsolutePath(), settings.textDirectory.getText().toString());
    }

    @Test
    public void cleanAllAsksThenDeletesOnlyImagesAndVideos() throws Exception {
        File image = file(new File(root, "Images"), "a.jpg");
        File video = file(new File(root, "Videos"), "v.mp4");
        File other = file(root, "other.txt");
        SettingsActivity settings = openSettings();
        tap(settings, R.id.mCleanAll);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to Delete all Downloads ?", shadowOf(dialog).getMessage().toString());
        tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(image.exists() && video.exists());

        tap(settings, R.id.mCleanAll);
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // The positive button removes the Images and Videos folders themselves, not just their
        // files, and leaves the root's other files alone.
        assertTrue(!image.getParentFile().exists() && !video.getParentFile().exists());
        assertTrue(other.exists());
    }

    @Test
    public void rowsOpenHelpStoreWebMailPrivacyAndShare() {
        SettingsActivity settings = openSettings();
        tap(settings, R.id.mHelp);
        assertEquals(MyIntoActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(settings, R.id.mReview);
        // Nothing here checks whether an app resolves the intent, so market: links are started as
        // they are.
        assertEquals("market://details?id=" + app.getPackageName(), nextStarted().getDataString());
        tap(settings, R.id.mOther);
        assertEquals("market://search?q=pub:" + AppConstants.PUBLISHER_NAME, nextStarted().getDataString());
        tap(settings, R.id.mPrivacy);
        assertEquals(AppConstants.PRIVACY_POLICY_URL, nextStarted().getDataString());

        tap(settings, R.id.mEmail);
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertArrayEquals(new String[]{AppConstants.EMAIL}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        tap(settings, R.id.mShare);
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(app.getString(R.string.app_name)));

        tap(settings, R.id.mAdvertisement);
        // The advertisement row must fade to alpha 0.35 when tapped.
        assertEquals(0.35f, settings.mLLAdvertisement.getAlpha(), 0.001f);
    }

    @Test
    public void linksWithoutTheirAppsFallBackToTheWebOrDoNothing() {
        // Only a browser for https VIEW is known, and checkActivities(true) makes unresolvable
        // intents throw. The market: links must therefore fall back to the same pages on the Play
        // Store website, and mail, with no app for mailto, must start nothing.
        ComponentName browser = new ComponentName("org.browser", "org.browser.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        SettingsActivity settings = openSettings();
        shadowOf(app).checkActivities(true);
        tap(settings, R.id.mReview);
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), nextStarted().getDataString());
        tap(settings, R.id.mOther);
        assertEquals("https://play.google.com/store/search?q=pub:" + AppConstants.PUBLISHER_NAME, nextStarted().getDataString());
        tap(settings, R.id.mEmail);
        assertNull(nextStarted());
    }
}
