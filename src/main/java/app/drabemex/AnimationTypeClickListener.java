/*
 * Handles a tap on an effect card. If the editor already holds an animation type and the tapped
 * type differs, it rebuilds the text item's animation for the new type. It then pushes each
 * parameter of the resulting config into the view model. In every case it marks the tapped type as
 * selected in the adapter and redraws the list. The listener taken from the view holder is cast to
 * AnimationEffectsFragment, which supplies both the view model and the adapter.
 */
package app.drabemex;

import android.view.View;

import com.obrara.animatext.stickers_maker.data.model.animation.Animation;
import com.obrara.animatext.stickers_maker.data.model.animation.AnimationConfig;
import com.obrara.animatext.stickers_maker.data.model.animation.AnimationEffect;
import com.obrara.animatext.stickers_maker.data.model.animation.AnimationType;

import app.editor2.TextEditViewModel;
import logging.AppLogger;

public final class AnimationTypeClickListener implements View.OnClickListener {
    public final AnimationEffectAdapter.EffectViewHolder viewHolder;
    public final AnimationEffect effect;

    public AnimationTypeClickListener(AnimationEffectAdapter.EffectViewHolder viewHolder, AnimationEffect effect) {
        this.viewHolder = viewHolder;
        this.effect = effect;
    }

    @Override
    public final void onClick(View v) {
        AnimationEffectAdapter.EffectSelectionListener listener = viewHolder.listener;
        AnimationType type = effect.getType();
        // Throws ClassCastException unless the holder's listener is an AnimationEffectsFragment.
        AnimationEffectsFragment fragment = (AnimationEffectsFragment) listener;
        TextEditViewModel viewModel = fragment.getEditorState();
        AppLogger.instance.log("updateAnimationType: %s", new Object[]{type});
        // Only rebuild the animation when the selected type actually changes
        if (viewModel.animationType.d() != null && viewModel.animationType.d() != type) {
            viewModel.modified = true;
            AnimationConfig config = viewModel.textItem.animation;
            Animation animation;
            // There are three cases. With no stored config, a default animation is created and its
            // full config is stored. With a config of the same type, the animation is rebuilt from
            // that config. Otherwise createFrom builds the new type from the old config.
            if (config == null) {
                animation = viewModel.animationFactory.createDefault(type);
                viewModel.textItem.animation = animation.toFullAnimationConfig();
            } else if (config.getType().equals(type)) {
                animation = viewModel.animationFactory.fromConfig(viewModel.textItem.animation);
            } else {
                animation = viewModel.animationFactory.createFrom(type, viewModel.textItem.animation);
            }
            // Safe after every branch, because the null-config branch has just stored a config; it
            // keeps the stored type equal to the tapped one.
            viewModel.textItem.animation.setType(type);
            viewModel.animation.j(animation);
            viewModel.animationType.j(type);
            // Reads the config again because the null-config branch replaced it, so the pushed
            // values match the new animation.
            AnimationConfig updatedConfig = viewModel.textItem.animation;
            viewModel.speed.j(updatedConfig.getSpeed());
            viewModel.colors.j(updatedConfig.getColors());
            viewModel.color.j(updatedConfig.getColor());
            viewModel.strength.j(updatedConfig.getStrength());
            viewModel.dash.j(updatedConfig.getDash());
            viewModel.amplitude.j(updatedConfig.getAmplitude());
            viewModel.rotationAngle.j(updatedConfig.getRotationAngle());
        }
        // Outside the if, so even a repeat tap or a null current type moves the highlight to the
        // tapped card.
        AnimationEffectAdapter adapter = fragment.adapter;
        adapter.selectedType = type;
        adapter.notifyDataSetChanged();
    }
}
