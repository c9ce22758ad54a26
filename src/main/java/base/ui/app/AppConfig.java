package base.ui.app;

public class AppConfig {
    public static class Holder {
        public static final AppConfig instance = new AppConfig();
    }
}
