/*
 * Sets ImagesTab's list, refresh layout and error panel fields from the inflated view, and clears
 * them on unbind. ButterKnife.bind creates this class. A lookup throws, naming the field, if the
 * id is absent or of the wrong type, and a second unbind throws. ImagesTab cancels its reload
 * timer before calling unbind, because its ticks read these fields.
 */
package com.jalleto.statussaverforwhatsapp.MyBase.MyTabs;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalleto.statussaverforwhatsapp.MyBase.MyWidgets.mErrorView;
import com.jalleto.statussaverforwhatsapp.R;

public class ImagesTab_ViewBinding implements Unbinder {
    public ImagesTab target;

    public ImagesTab_ViewBinding(ImagesTab target, View source) {
        this.target = target;

        target.mTabImageRvImagesList = Utils.findRequiredViewAsType(source, R.id.mTabImage_ImagesList, "field 'mTabImageRvImagesList'", RecyclerView.class);
        target.mTabImageSrlImageView = Utils.findRequiredViewAsType(source, R.id.mTabImage_ImageView, "field 'mTabImageSrlImageView'", SwipeRefreshLayout.class);
        target.mErrorView = Utils.findRequiredViewAsType(source, R.id.mError_view, "field 'mErrorView'", mErrorView.class);
    }

    @Override
    public void unbind() {
        ImagesTab target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabImageRvImagesList = null;
        target.mTabImageSrlImageView = null;
        target.mErrorView = null;
    }
}
