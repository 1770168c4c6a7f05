/*
 * Checks the app's launch path and the back handling of the custom edit text.
 */
package com.jalleto.statussaverforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jalleto.statussaverforwhatsapp.MyBase.MyWidgets.mCustomEditText;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTestBase {

    @Test
    public void launcherOpensMainActivityThroughMyApplication() throws Exception {
        // The application class must be MyApplication, and its static context must be the
        // application context.
        assertTrue(app instanceof MyApplication);
        assertEquals(app.getApplicationContext(), MyApplication.getAppContext());
        // The launcher activity is looked up through the MAIN/LAUNCHER intent rather than named,
        // then built with that launch intent.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        assertFalse(splash.isFinishing());
        // The splash must stay until 1500 ms have passed, then start MainActivity and finish.
        idle(1500);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void customEditTextDropsFocusOnBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout layout = new LinearLayout(activity);
        layout.addView(new Button(activity));
        mCustomEditText edit = new mCustomEditText(activity, null);
        layout.addView(edit);
        activity.setContentView(layout);
        edit.requestFocus();
        assertTrue(edit.hasFocus());
        // A back key before the IME must not be consumed, yet it must clear the edit text's focus.
        assertFalse(edit.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(edit.hasFocus());
    }
}
