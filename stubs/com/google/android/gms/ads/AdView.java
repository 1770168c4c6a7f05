package com.google.android.gms.ads;

/**
 * Stand-in for the banner ad view of the ad service (not rebuilt here). It never loads an ad, so
 * its lifecycle calls have nothing to do.
 */
public class AdView {

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
