/*
 * Binds VideoTab's three view fields by resource ID from the inflated layout and sets them back to
 * null on unbind. After unbind, target is null, so a second unbind throws IllegalStateException.
 */
package com.jalleto.statussaverforwhatsapp.MyBase.MyTabs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalleto.statussaverforwhatsapp.MyBase.MyWidgets.mErrorView;
import com.jalleto.statussaverforwhatsapp.R;

public class VideoTab_ViewBinding implements Unbinder {
  public VideoTab target;

  @UiThread
  public VideoTab_ViewBinding(VideoTab target, View source) {
    this.target = target;

    // The field description string is what the error message names if the view is missing or has
    // the wrong type.
    target.mTabVideoRvVideosList = Utils.findRequiredViewAsType(source, R.id.mTabVideo_VideosList, "field 'mTabVideoRvVideosList'", RecyclerView.class);
    target.mTabVideoSrlVideoView = Utils.findRequiredViewAsType(source, R.id.mTabVideo_VideoView, "field 'mTabVideoSrlVideoView'", SwipeRefreshLayout.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.mError_view, "field 'mErrorView'", mErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoTab target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind call fail fast.
    this.target = null;

    target.mTabVideoRvVideosList = null;
    target.mTabVideoSrlVideoView = null;
    target.mErrorView = null;
  }
}
