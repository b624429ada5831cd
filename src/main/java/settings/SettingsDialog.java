package settings;

/**
 * Confirmation dialogs of the animation settings report through this.
 */
public final class SettingsDialog {
    public interface Listener {
        /** The user confirmed the action (e.g. resetting the settings to their defaults). */
        void onConfirm();
    }
}
