package app.privacy.callback;

/**
 * The two answers to the consent dialog.
 */
public interface PrivacyCallback {
    /**
     * Both answers come after the dialog is dismissed; agree also comes after consent is stored.
     */
    void agree();

    void disagree();
}
