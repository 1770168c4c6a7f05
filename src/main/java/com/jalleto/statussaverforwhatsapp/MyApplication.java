/*
 * Application class that enables MultiDex, keeps a static reference to itself for global context
 * access, and at startup runs a builder chain on do2 and then configures the Flurry analytics
 * agent.
 */
package com.jalleto.statussaverforwhatsapp;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.flurry.android.FlurryAgent;

import unnamed.do2;

public class MyApplication extends Application {
    /**
     * Null until onCreate runs; getAppContext dereferences it, so calling getAppContext earlier
     * throws NullPointerException.
     */
    public static MyApplication instance;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so MultiDex is installed before any classes from
        // secondary dex files are loaded.
        MultiDex.install(this);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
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

        FlurryAgent.Builder flurryBuilder = new FlurryAgent.Builder();
        flurryBuilder.withLogEnabled(true);
        // Logging is enabled, and the string passed to build is the API key the agent reports
        // under.
        flurryBuilder.build(this, "YOUR_FLURRY_API_KEY");
    }
}
