package com.jalleto.statussaverforwhatsapp.MyUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The spinner shown while a list loads.
 */
public class mLoader extends ProgressBar {

    public mLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
