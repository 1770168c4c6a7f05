/*
 * Builds a slide as a plain vertical, centred layout. The builder's methods only store values, and
 * createView lays them out with 24 dp padding on the background colour. It adds the image only for
 * a non-zero resource and the button only when a label is set.
 */
package com.heinrichreimersoftware.materialintro.slide;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the intro library's simple slide (the library is not served): a title, a
 * description, an optional image and an optional button on a coloured background.
 */
public class SimpleSlide {
    private final Builder builder;

    private SimpleSlide(Builder builder) {
        this.builder = builder;
    }

    public View createView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(ContextCompat.getColor(context, builder.backgroundRes));
        if (builder.imageRes != 0) {
            ImageView image = new ImageView(context);
            image.setImageResource(builder.imageRes);
            layout.addView(image);
        }
        TextView title = new TextView(context);
        title.setText(builder.title);
        title.setTextSize(22);
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        layout.addView(title);
        TextView description = new TextView(context);
        description.setText(builder.description);
        description.setTextColor(Color.WHITE);
        description.setGravity(Gravity.CENTER);
        if (builder.scrollable) {
            description.setMovementMethod(new ScrollingMovementMethod());
        }
        layout.addView(description);
        if (builder.buttonLabel != null) {
            Button button = new Button(context);
            button.setText(builder.buttonLabel);
            button.setOnClickListener(builder.buttonListener);
            layout.addView(button);
        }
        return layout;
    }

    public static class Builder {
        private String title;
        private String description;
        private int imageRes;
        private int backgroundRes;
        private boolean scrollable;
        private String buttonLabel;
        private View.OnClickListener buttonListener;

        public Builder c(String title) {
            this.title = title;
            return this;
        }

        public Builder b(String description) {
            this.description = description;
            return this;
        }

        public Builder b(int imageRes) {
            this.imageRes = imageRes;
            return this;
        }

        public Builder a(int backgroundRes) {
            this.backgroundRes = backgroundRes;
            return this;
        }

        /**
         * Whether a description longer than the slide scrolls.
         */
        public Builder a(boolean scrollable) {
            this.scrollable = scrollable;
            return this;
        }

        public Builder a(String buttonLabel) {
            this.buttonLabel = buttonLabel;
            return this;
        }

        public Builder a(View.OnClickListener listener) {
            this.buttonListener = listener;
            return this;
        }

        public SimpleSlide a() {
            return new SimpleSlide(this);
        }
    }
}
