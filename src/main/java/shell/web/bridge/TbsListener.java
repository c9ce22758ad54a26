/*
 * Each callback writes one line through the shared bridge's logger, including the number the X5
 * SDK passed; nothing else reacts to these events.
 */
package shell.web.bridge;

/**
 * Logs the X5 core's download and install.
 */
public class TbsListener implements com.tencent.smtt.sdk.TbsListener {
    private final Bridge bridge;

    public TbsListener(Bridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onDownloadFinish(int code) {
        bridge.logger.logError("X5 core download finished: " + code);
    }

    @Override
    public void onInstallFinish(int code) {
        bridge.logger.logError("X5 core install finished: " + code);
    }

    @Override
    public void onDownloadProgress(int progress) {
        // Called for each progress report, so this logs one line per report.
        bridge.logger.logError("X5 core download progress: " + progress);
    }
}
