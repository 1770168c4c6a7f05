/*
 * Builds, in code, a vertically stacked and centred empty-state panel: a picture, a title, a
 * subtitle and a button, top to bottom. The two-argument constructor lets a layout file declare
 * it. Callers fill the texts and choose which parts show through the setters, which only forward
 * to the child views.
 */
package com.jalleto.statussaverforwhatsapp.MyBase.MyWidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalleto.statussaverforwhatsapp.R;

/**
 * The panel a list shows instead of its rows when it has none: an image, a title, a subtitle and a
 * retry button.
 */
public class mErrorView extends LinearLayout {
    private final ImageView image;
    private final TextView title;
    private final TextView subtitle;
    private final Button retry;

    public mErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        image = new ImageView(context);
        image.setImageResource(R.drawable.video_thumbnail);
        title = new TextView(context);
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        subtitle = new TextView(context);
        subtitle.setGravity(Gravity.CENTER);
        retry = new Button(context);
        retry.setText(R.string.retry);
        // Children are added in display order, so reordering these calls reorders the panel.
        addView(image);
        addView(title);
        addView(subtitle);
        addView(retry);
    }

    public void setImageVisibility(int visibility) {
        image.setVisibility(visibility);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setSubtitle(String text) {
        subtitle.setText(text);
    }

    public void setRetryVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden button leaves no empty gap under the subtitle.
        retry.setVisibility(visible ? VISIBLE : GONE);
    }
}
