/*
 * Binds and unbinds GalleryMainActivity's four annotated views in the same way as the other
 * binders. The constructor finds each required view by id and type under the source view, and
 * unbind nulls them and rejects a second call.
 */
package com.jalleto.statussaverforwhatsapp;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GalleryMainActivity_ViewBinding implements Unbinder {
  public GalleryMainActivity target;

  public GalleryMainActivity_ViewBinding(GalleryMainActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mCLDownloadMainView = Utils.findRequiredViewAsType(source, R.id.mDownloadMainView, "field 'mCLDownloadMainView'", CoordinatorLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    GalleryMainActivity target = this.target;
    // A null target means unbind has already run, and the exception stops a silent second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mViewpager = null;
    target.mCLDownloadMainView = null;
    target.mContainer = null;
  }
}
