package shell.web.bridge;

import com.tencent.smtt.sdk.QbSdk;

/**
 * Logs the X5 core's init; isX5 is false where the system WebView stands in.
 */
public class X5InitCallback implements QbSdk.PreInitCallback {
    private final Bridge bridge;

    public X5InitCallback(Bridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onCoreInitFinished() {
        bridge.logger.logError("X5 core init finished");
    }

    @Override
    public void onViewInitFinished(boolean isX5) {
        // False means pages run on the system WebView, which the tests rely on.
        bridge.logger.logError("X5 view init finished, x5: " + isX5);
    }
}
