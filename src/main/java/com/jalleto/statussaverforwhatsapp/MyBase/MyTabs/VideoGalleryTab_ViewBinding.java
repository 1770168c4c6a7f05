/*
 * Assigns VideoGalleryTab's video list, refresh layout and error panel from the inflated view, and
 * clears them on unbind. ButterKnife.bind constructs this class. Each lookup throws, naming the
 * field, if the id is missing or has the wrong type.
 */
package com.jalleto.statussaverforwhatsapp.MyBase.MyTabs;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalleto.statussaverforwhatsapp.MyBase.MyWidgets.mErrorView;
import com.jalleto.statussaverforwhatsapp.R;

public class VideoGalleryTab_ViewBinding implements Unbinder {
    public VideoGalleryTab target;

    public VideoGalleryTab_ViewBinding(VideoGalleryTab target, View source) {
        this.target = target;

        target.mTabVideoVideosList = Utils.findRequiredViewAsType(source, R.id.mTabVideo_VideosList, "field 'mTabVideoVideosList'", RecyclerView.class);
        target.mTabVideoVideoView = Utils.findRequiredViewAsType(source, R.id.mTabVideo_VideoView, "field 'mTabVideoVideoView'", SwipeRefreshLayout.class);
        target.mErrorView = Utils.findRequiredViewAsType(source, R.id.mError_view, "field 'mErrorView'", mErrorView.class);
    }


    @Override
    public void unbind() {
        VideoGalleryTab target = this.target;
        // A second unbind throws because target is nulled first. After unbind, loadVideos or
        // updateView would meet null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.mTabVideoVideosList = null;
        target.mTabVideoVideoView = null;
        target.mErrorView = null;
    }
}
