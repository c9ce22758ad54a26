package sdk.web.base;

public class SdkConfig {
    /**
     * One shared, mutable instance; changing referer affects later pay page loads.
     */
    public static class Holder {
        public static final SdkConfig INSTANCE = new SdkConfig();
    }

    /**
     * Sent as the Referer of a pay page's first load.
     */
    public String referer = "https://pay.example";
}
