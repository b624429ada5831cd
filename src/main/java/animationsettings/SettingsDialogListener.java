/*
 * Handles confirmation of the animation settings reset. onConfirm builds a default animation for
 * the view model's current animation type and stores its full config in the configuration. It then
 * marks the editor as modified and hands the animation and each config value (speed, colours,
 * colour, strength, dash, amplitude and rotation angle) to the matching view-model fields.
 */
package animationsettings;

import com.obrara.animatext.stickers_maker.data.model.animation.Animation;
import com.obrara.animatext.stickers_maker.data.model.animation.AnimationConfig;

import app.editor2.TextEditViewModel;
import settings.SettingsDialog;

public final class SettingsDialogListener implements SettingsDialog.Listener {

    public final AnimationSettingsFragment owner;
    public SettingsDialogListener(AnimationSettingsFragment owner) {
        this.owner = owner;
    }

    /**
     * Reset confirmed: the current animation type gets its default settings back, and each
     * setting is published so the preview and the list follow.
     */
    @Override
    public final void onConfirm() {
        TextEditViewModel viewModel = AnimationSettingsFragment.getEditorViewModel(owner);
        // The type passed to createDefault comes from animationType, so the reset gives defaults
        // for that type rather than for a fixed one.
        Animation animation = viewModel.animationFactory.createDefault(viewModel.animationType.d());
        AnimationConfig config = animation.toFullAnimationConfig();
        viewModel.configuration.animation = config;
        viewModel.modified = true;
        // The whole animation is handed over before the single values, so AnimationObserver
        // rebuilds the list from the new params.
        viewModel.animation.j(animation);
        viewModel.animationConfig.j(config);
        viewModel.speed.j(config.getSpeed());
        viewModel.colors.j(config.getColors());
        viewModel.animationColor.j(config.getColor());
        viewModel.strength.j(config.getStrength());
        viewModel.dash.j(config.getDash());
        viewModel.amplitude.j(config.getAmplitude());
        viewModel.rotationAngle.j(config.getRotationAngle());
    }

}
