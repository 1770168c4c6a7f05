package unnamed;

import android.app.Activity;

/**
 * Stand-in for the interstitial-ad helper (an ad service, not rebuilt here). It shows no ad, so
 * every call leaves the screen as it is.
 */
public class ActivityHelper {

    public static void init(Activity activity) {
    }

    public static void onNavigate(Activity activity, boolean showAd, boolean force) {
    }

    public static void onAction(Activity activity, boolean showAd, boolean force) {
    }
}
