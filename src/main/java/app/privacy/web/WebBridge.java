/*
 * Writes messages to Android's log at error level under one fixed tag, through the shared instance
 * in WebBridgeHolder.
 */
package app.privacy.web;

import android.util.Log;

/**
 * The app's log.
 */
public class WebBridge {
    public static class WebBridgeHolder {
        public static final WebBridge INSTANCE = new WebBridge();
    }

    public void logError(String message) {
        Log.e("lyw", message);
    }
}
