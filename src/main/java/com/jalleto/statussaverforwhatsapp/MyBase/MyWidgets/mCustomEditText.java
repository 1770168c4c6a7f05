/*
 * Edit text that drops its focus when Back is pressed while the keyboard is up. Returning false
 * leaves the key unconsumed, so it still reaches its usual handling, such as closing the keyboard.
 */
package com.jalleto.statussaverforwhatsapp.MyBase.MyWidgets;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;

public class mCustomEditText extends AppCompatEditText {

    public mCustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clearFocus();
        }
        return false;
    }
}
