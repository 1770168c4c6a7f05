/*
 * Shows the splash layout and binds its views. After 1500 ms on the main thread's handler it
 * starts MainActivity and finishes itself, so Back does not return here.
 */
package com.jalleto.statussaverforwhatsapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import unnamed.BaseActivity;

/**
 * The launcher screen: shows the app's name for a moment, then opens MainActivity and finishes.
 */
public class SplashActivity extends BaseActivity {

    @BindView(R.id.mSplash_MainView)
    public RelativeLayout mSplashMainView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Binding must follow setContentView, since it looks the annotated view up in the inflated
        // layout.
        ButterKnife.bind(this);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        }, 1500);
    }
}
