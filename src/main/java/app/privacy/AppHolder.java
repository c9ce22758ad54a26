package app.privacy;

import android.app.Activity;

/**
 * Holds the activity that closes with the launch screen when consent is refused.
 */
public class AppHolder {
    /**
     * The JVM builds INSTANCE once, when this holder class is first used.
     */
    public static class InstanceHolder {
        public static final AppHolder INSTANCE = new AppHolder();
    }

    public Activity activity;
}
