/*
 * Wires ImagesGalleryTab's three @BindView fields to views inside the inflated layout and clears
 * them on unbind. ButterKnife.bind constructs this class for the fragment. Each lookup throws,
 * naming the field, if the id is missing or the view has another type.
 */
package com.jalleto.statussaverforwhatsapp.MyBase.MyTabs;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalleto.statussaverforwhatsapp.MyBase.MyWidgets.mErrorView;
import com.jalleto.statussaverforwhatsapp.R;

public class ImagesGalleryTab_ViewBinding implements Unbinder {
    public ImagesGalleryTab target;

    public ImagesGalleryTab_ViewBinding(ImagesGalleryTab target, View source) {
        this.target = target;

        target.mTabImageImagesList = Utils.findRequiredViewAsType(source, R.id.mTabImage_ImagesList, "field 'mTabImageImagesList'", RecyclerView.class);
        target.mTabImageImageView = Utils.findRequiredViewAsType(source, R.id.mTabImage_ImageView, "field 'mTabImageImageView'", SwipeRefreshLayout.class);
        target.mErrorView = Utils.findRequiredViewAsType(source, R.id.mError_view, "field 'mErrorView'", mErrorView.class);
    }

    @Override
    public void unbind() {
        ImagesGalleryTab target = this.target;
        // Nulling target before clearing the fields makes a second unbind throw instead of
        // silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabImageImagesList = null;
        target.mTabImageImageView = null;
        target.mErrorView = null;
    }
}
