package com.jalleto.statussaverforwhatsapp;

import android.app.Application;
import android.content.Context;

import com.flurry.android.FlurryAgent;

import unnamed.do2;
import unnamed.h2;

public class MyApplication extends Application {
    /**
     * Set in onCreate; null before that runs.
     */
    public static MyApplication instance;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so this setup happens before any other app code.
        h2.c(this);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        do2.m builder = do2.n(this);
        builder.a(false);
        builder.a(do2.x.Notification);
        builder.b(false);
        builder.a();

        FlurryAgent.Builder builder1 = new FlurryAgent.Builder();
        builder1.a(true);
        builder1.a(this, "YOUR_FLURRY_API_KEY");
    }
}
