package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad consent form and loader (an ad service, not rebuilt here). Nothing is ever
 * loaded: load() tells the listener so at once.
 */
public class AdManager {

    public void load(AdListener listener) {
        listener.onLoaded(false);
        listener.onResult(false);
    }

    /**
     * Hears whether an ad loaded; each caller overrides the callback it cares about.
     */
    public abstract static class AdListener {
        public void onLoaded(boolean success) {
        }

        public void onResult(boolean isLoaded) {
        }
    }

    public static class AdManagerBuilder {

        public AdManagerBuilder(Context context) {
        }

        public void setAppId(String appId) {
        }

        public void setUnitId(String unitId) {
        }

        public void setPrivacyPolicyUrl(String url) {
        }

        public void setPublisherId(String publisherId) {
        }

        public AdManager build() {
            return new AdManager();
        }
    }
}
