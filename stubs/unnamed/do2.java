package unnamed;

import android.content.Context;

/**
 * Stand-in for the push-notification SDK's start-up builder (the SDK is not served with this API,
 * and its push service can't be reached here). n(context) gives the builder; a() "initialises"
 * without registering for any push.
 */
public class do2 {

    public static m n(Context context) {
        return new m();
    }

    /**
     * How a notification that arrives while the app is open is shown.
     */
    public enum x {
        Notification
    }

    public static class m {

        public m a(boolean flag) {
            return this;
        }

        public m a(x displayOption) {
            return this;
        }

        public m b(boolean flag) {
            return this;
        }

        public void a() {
        }
    }
}
