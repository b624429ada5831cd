package animationsettings;

import settings.SettingsDialog;

/**
 * Keeps the owning settings fragment for the settings dialog callback.
 */
public final class SettingsDialogListener implements SettingsDialog.Listener {

    public final AnimationSettingsFragment owner;
    public SettingsDialogListener(AnimationSettingsFragment owner) {
        this.owner = owner;
    }

}
