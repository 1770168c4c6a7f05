/*
 * Wires SettingsActivity's layout to its fields and its submit handler in ButterKnife's binding
 * form. The constructor first sets the directory label and the toolbar. Then, for each of the nine
 * clickable rows, it looks the view up once, casts it into the matching LinearLayout field, keeps
 * the raw view in a field here and attaches a debouncing listener that forwards to submit. unbind
 * reverses this: it nulls the activity's eleven view fields, detaches all nine listeners and drops
 * the stored views, and it throws if called a second time.
 */
package com.jalleto.statussaverforwhatsapp;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as released.
   */
  public SettingsActivity target;

  /**
   * Each of these view fields holds the same object as the matching LinearLayout field in the
   * activity. It is kept here so unbind can still remove the listener after the activity's field
   * is nulled.
   */
  public View dirChangeView;

  public View cleanAllView;

  public View advertisementView;

  public View helpView;

  public View otherView;

  public View reviewView;

  public View emailView;

  public View privacyView;

  public View shareView;

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    target.textDirectory = Utils.findRequiredViewAsType(source, R.id.textDirectory, "field 'textDirectory'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The description names both the field and the method, so an error for a missing id reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.mDirChange, "field 'mLLDirChange' and method 'submit'");
    // castView checks that the view already found is a LinearLayout and throws with the field name
    // if not, so one lookup serves both the field and the listener.
    target.mLLDirChange = Utils.castView(view, R.id.mDirChange, "field 'mLLDirChange'", LinearLayout.class);
    dirChangeView = view;
    // Debouncing keeps a quick double tap from, for example, starting two folder pickers or
    // showing two delete dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCleanAll, "field 'mLLCleanAll' and method 'submit'");
    target.mLLCleanAll = Utils.castView(view, R.id.mCleanAll, "field 'mLLCleanAll'", LinearLayout.class);
    cleanAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAdvertisement, "field 'mLLAdvertisement' and method 'submit'");
    target.mLLAdvertisement = Utils.castView(view, R.id.mAdvertisement, "field 'mLLAdvertisement'", LinearLayout.class);
    advertisementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mHelp, "field 'mLLHelp' and method 'submit'");
    target.mLLHelp = Utils.castView(view, R.id.mHelp, "field 'mLLHelp'", LinearLayout.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mOther, "field 'mLLOther' and method 'submit'");
    target.mLLOther = Utils.castView(view, R.id.mOther, "field 'mLLOther'", LinearLayout.class);
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mReview, "field 'mLLReview' and method 'submit'");
    target.mLLReview = Utils.castView(view, R.id.mReview, "field 'mLLReview'", LinearLayout.class);
    reviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mEmail, "field 'mLLEmail' and method 'submit'");
    target.mLLEmail = Utils.castView(view, R.id.mEmail, "field 'mLLEmail'", LinearLayout.class);
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPrivacy, "field 'mLLPrivacy' and method 'submit'");
    target.mLLPrivacy = Utils.castView(view, R.id.mPrivacy, "field 'mLLPrivacy'", LinearLayout.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mShare, "field 'mLLShare' and method 'submit'");
    target.mLLShare = Utils.castView(view, R.id.mShare, "field 'mLLShare'", LinearLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // Nulling target right after the check means a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields leaves the activity holding none of its bound views after unbind.
    target.textDirectory = null;
    target.mToolbar = null;
    target.mLLDirChange = null;
    target.mLLCleanAll = null;
    target.mLLAdvertisement = null;
    target.mLLHelp = null;
    target.mLLOther = null;
    target.mLLReview = null;
    target.mLLEmail = null;
    target.mLLPrivacy = null;
    target.mLLShare = null;

    // Removing every row's listener drops the reference each listener keeps to the activity
    // through target.
    dirChangeView.setOnClickListener(null);
    dirChangeView = null;
    cleanAllView.setOnClickListener(null);
    cleanAllView = null;
    advertisementView.setOnClickListener(null);
    advertisementView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    otherView.setOnClickListener(null);
    otherView = null;
    reviewView.setOnClickListener(null);
    reviewView = null;
    emailView.setOnClickListener(null);
    emailView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
