/*
 * Fixed strings for the ad account identifiers, the publisher name, the privacy policy address and
 * the support email, as compile-time constants the rest of the app reads.
 */
package unnamed;

/**
 * The app's account values. Placeholders, as MyApplication's analytics key is.
 */
public class AppConstants {
    public static final String APP_ID = "YOUR_ADMOB_APP_ID";
    public static final String UNIT_ID = "YOUR_ADMOB_UNIT_ID";
    public static final String PUBLISHER_ID = "YOUR_ADMOB_PUBLISHER_ID";
    public static final String PUBLISHER_NAME = "YOUR_PUBLISHER_NAME";
    public static final String PRIVACY_POLICY_URL = "https://example.com/privacy-policy";
    public static final String EMAIL = "support@example.com";
}
