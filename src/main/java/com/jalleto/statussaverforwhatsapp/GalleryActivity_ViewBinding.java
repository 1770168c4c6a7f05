/*
 * Binds GalleryActivity's annotated view fields to the views of its layout and clears them again.
 * ButterKnife.bind(this) in onCreate creates this binder. Its constructor looks each view up by id
 * under the given root and casts it to the field's type, and unbind then nulls the same six
 * fields.
 */
package com.jalleto.statussaverforwhatsapp;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalleto.statussaverforwhatsapp.MyBase.MyWidgets.mErrorView;
import com.jalleto.statussaverforwhatsapp.MyUtils.mLoader;

public class GalleryActivity_ViewBinding implements Unbinder {
  public GalleryActivity target;

  public GalleryActivity_ViewBinding(GalleryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mGalleryVideoList = Utils.findRequiredViewAsType(source, R.id.mGallery_VideoList, "field 'mGalleryVideoList'", RecyclerView.class);
    target.mGalleryVideoView = Utils.findRequiredViewAsType(source, R.id.mGallery_VideoView, "field 'mGalleryVideoView'", SwipeRefreshLayout.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.mError_view, "field 'mErrorView'", mErrorView.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.mGalleryLoader, "field 'mLoader'", mLoader.class);
    target.mVidMainView = Utils.findRequiredViewAsType(source, R.id.mGallery_fileView, "field 'mVidMainView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    GalleryActivity target = this.target;
    // Clearing target first makes a second unbind fail with an exception instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mGalleryVideoList = null;
    target.mGalleryVideoView = null;
    target.mErrorView = null;
    target.mLoader = null;
    target.mVidMainView = null;
  }
}
