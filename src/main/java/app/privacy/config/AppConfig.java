package app.privacy.config;

/**
 * Process-wide: one transId at a time, null until first set.
 */
public class AppConfig {
    /**
     * The trans id of the latest pay page.
     */
    public static String transId;
}
