/*
 * Connects PlayerActivity's layout to its code in ButterKnife's binding form. The constructor
 * looks up the image and video views and stores them in the activity's fields. It then looks up
 * the four buttons and gives each a debouncing click listener that forwards to onViewClicked,
 * keeping every button in a field of its own so unbind can detach the listener later.
 */
package com.jalleto.statussaverforwhatsapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlayerActivity_ViewBinding implements Unbinder {
    public PlayerActivity target;

    public View sendView;
    public View whatsappView;
    public View saveView;
    public View backView;

    public PlayerActivity_ViewBinding(final PlayerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type; the quoted string names the field in that error.
        target.mGalleryThumb = Utils.findRequiredViewAsType(source, R.id.mGallery_Thumb, "field 'mGalleryThumb'", ImageView.class);
        target.mGalleryVidThumb = Utils.findRequiredViewAsType(source, R.id.mGallery_VidThumb, "field 'mGalleryVidThumb'", VideoView.class);
        view = Utils.findRequiredView(source, R.id.mGallery_Send, "method 'onViewClicked'");
        sendView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mGallery_Whatsapp, "method 'onViewClicked'");
        whatsappView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mGallery_Save, "method 'onViewClicked'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mGallery_Back, "method 'onViewClicked'");
        backView  = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PlayerActivity target = this.target;
        // Nulling target right after the check makes unbind one-shot: a second call finds null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGalleryThumb = null;
        target.mGalleryVidThumb = null;

        // Each listener is removed and its view dropped, so the buttons stop holding a reference
        // to the activity.
        sendView.setOnClickListener(null);
        sendView = null;
        whatsappView.setOnClickListener(null);
        whatsappView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
