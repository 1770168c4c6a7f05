package unnamed;

import android.app.Activity;

/**
 * Sets up the ad helper for the activity it is given, as ActivityHelper.init does.
 */
public class ActivityInitializer {

    public ActivityInitializer(Activity activity) {
        ActivityHelper.init(activity);
    }
}
