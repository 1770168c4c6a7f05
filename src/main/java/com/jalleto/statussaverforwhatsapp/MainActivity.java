/*
 * Main screen: shows MainFragment in a single-page ViewPager and sets up ads, startup work, a
 * rating prompt, the first-run intro and the toolbar menu. onCreate builds and loads an AdManager
 * with the app and unit ids, starts StartupTask on the thread pool, and shows the rating dialog.
 * It also launches MyIntoActivity while the isAlreadyShown flag is still true, and when that intro
 * returns, onActivityResult clears the flag. The menu opens the gallery, WhatsApp or its store
 * page, settings, or the intro again, and back must be pressed twice within two seconds to leave.
 */
package com.jalleto.statussaverforwhatsapp;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.jalleto.statussaverforwhatsapp.MyFragments.MainFragment;

import unnamed.ActivityHelper;
import unnamed.AdManager;
import unnamed.AppConstants;
import unnamed.BaseActivity;
import unnamed.StartupTask;
import unnamed.ViewPagerAdapter;

public class MainActivity extends BaseActivity {

    /**
     * Set to the latest MainActivity in onCreate, and passed to ActivityHelper.onNavigate after
     * menu navigation.
     */
    public static Activity currentActivity;
    public MainFragment mainFragment;
    public static LinearLayout mainLayout;

    @BindView(R.id.container)
    public FrameLayout mContainer;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.viewpager)
    public ViewPager mViewpager;

    @BindView(R.id.mDownloadMainView)
    public CoordinatorLayout mCLDownloadMainView;

    /**
     * True for two seconds after the first back press; a second press inside that window closes
     * the activity.
     */
    public boolean backPressedOnce = false;

    public MenuItem selectedMenuItem;

    /**
     * Holds the AdManager built and loaded in onCreate; the load callback does nothing with its
     * success flag.
     */
    public AdManager consentForm;

    /**
     * Builds a single-page adapter around a new MainFragment, and mainFragment keeps the reference
     * to the fragment shown at index 0.
     */
    public final void setupViewPager(ViewPager viewPager) {

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        this.mainFragment = new MainFragment();
        adapter.addFragment(mainFragment);

        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // Stored statically so that onOptionsItemSelected can pass this activity to
        // ActivityHelper.onNavigate.
        currentActivity = this;

        AdManager.AdManagerBuilder builder = new AdManager.AdManagerBuilder(this);
        builder.setAppId(AppConstants.APP_ID);
        builder.setUnitId(AppConstants.UNIT_ID);

        this.consentForm = builder.build();
        // The listener ignores whether loading succeeded, and nothing in onCreate waits for it.
        this.consentForm.load(new AdManager.AdListener() {
            @Override
            public void onLoaded(boolean success) {
            }
        });

        ActivityHelper.init(this);
        setupToolbar(this.mToolbar, getString(R.string.app_name));
        setSupportActionBar(this.mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        this.mViewpager.setOffscreenPageLimit(1);
        this.mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Unchecks the previously selected menu item whenever the pager settles on a page.
                if (MainActivity.this.selectedMenuItem != null) {
                    MainActivity.this.selectedMenuItem.setChecked(false);
                }
                if (MainActivity.this.mToolbar != null) {
                    MainActivity.this.mToolbar.setTitle(MainActivity.this.selectedMenuItem.getTitle());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        setupViewPager(this.mViewpager);

        // executeOnExecutor with THREAD_POOL_EXECUTOR runs the task in parallel instead of queuing
        // it behind other AsyncTasks on the default serial executor.
        new StartupTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        final RatingDialog.Builder ratingBuilder = new RatingDialog.Builder(this);
        ratingBuilder.threshold(5.0f);
        ratingBuilder.session(3);
        ratingBuilder.title(getString(R.string.dialog_rate_title));
        ratingBuilder.positiveButtonText(getString(R.string.maybe_later));
        ratingBuilder.negativeButtonText(getString(R.string.never));
        ratingBuilder.formTitle(getString(R.string.form_title));
        ratingBuilder.formHint(getString(R.string.form_hint));
        ratingBuilder.formSubmitText(getString(R.string.form_submit));
        ratingBuilder.formCancelText(getString(R.string.form_cancel));
        ratingBuilder.positiveButtonTextColor(R.color.colorAccent);
        ratingBuilder.negativeButtonTextColor(R.color.grey_400);
        ratingBuilder.ratingBarColor(R.color.yellow);
        // Feedback submitted through the form reaches this empty listener and is not stored or
        // sent anywhere.
        ratingBuilder.onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
            @Override
            public void onFormSubmitted(String feedback) {
            }
        });
        ratingBuilder.build().show();

        // Launched for a result so that leaving the intro reaches onActivityResult, which clears
        // the first-run flag.
        if(shouldShowIntro())
            startActivityForResult(new Intent(this, MyIntoActivity.class), REQUEST_INTRO);
    }

    /**
     * Request code that links the intro launch to its result in onActivityResult.
     */
    static final int REQUEST_INTRO = 1114;
    // The method that is responsible for showing IntroActivity only on first run.
    public final boolean shouldShowIntro() {
        // The default is true, so a fresh install with no stored value shows the intro. Once
        // clearFirstRunFlag has written false, the intro is no longer shown.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        return preferences.getBoolean("isAlreadyShown", true);
    }

    // Calling this method will clear the first run flag from SharedPreferences.
    public final void clearFirstRunFlag() {
        SharedPreferences introPreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // Reads with a default of false. On a fresh install the key is absent, the read gives
        // false and false is written, so the next shouldShowIntro returns false. A stored false is
        // simply written again.
        if (!introPreferences.getBoolean("isAlreadyShown", false)) {
            SharedPreferences.Editor editor = introPreferences.edit();
            editor.putBoolean("isAlreadyShown", false);
            editor.apply();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored, so leaving the intro in any way marks it as shown.
        if (requestCode == REQUEST_INTRO)
            clearFirstRunFlag();
    }

    @Override
    public void onBackPressed() {
        // A second press inside the two-second window lets the normal back handling finish the
        // activity.
        if (this.backPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.backPressedOnce = true;
        showMessage("Touch Again To EXIT!");
        // The flag resets after 2000 ms. For example, presses at 0 s and 1.5 s exit, while presses
        // at 0 s and 2.5 s only show the message twice.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MainActivity.this.backPressedOnce = false;
            }
        }, 2000);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.main_gallery:
                startActivity(new Intent(this, GalleryMainActivity.class));
                // Passes the static currentActivity rather than this; both refer to this activity
                // when it is the last MainActivity created.
                ActivityHelper.onNavigate(currentActivity , true, false);
                return true;

            case R.id.main_whatsapp:
                // When the package is missing, the code falls back to viewing its store page
                // through an ACTION_VIEW intent.
                if (isPackageInstalled("com.whatsapp")) {
                    startActivity(getPackageManager().getLaunchIntentForPackage("com.whatsapp"));
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp")));
                }

                return true;

            case R.id.main_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                ActivityHelper.onNavigate(currentActivity , true, false);
                return true;

            case R.id.main_help:
                openActivity(MyIntoActivity.class);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * exception is turned into false.
     */
    public final boolean isPackageInstalled(String packagename) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults means the request was cancelled. Only the first permission is
        // checked.
        if (requestCode == 105 && (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            showMessage(getString(R.string.enable_permission));
        }
    }
}
