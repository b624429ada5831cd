package app.animation.settings;

import android.widget.SeekBar;

import com.obrara.animatext.stickers_maker.data.model.animation.Strength;

import animationsettings.AnimationSettingsFragment;

/**
 * Turns seek bar progress into a strength value, shows it, stores it and pushes it to the editor
 * view model.
 */
public final class StrengthSeekBarListener implements SeekBar.OnSeekBarChangeListener {
  public final StrengthViewHolder holder;
  public final Strength strength;

  public StrengthSeekBarListener(StrengthViewHolder holder, Strength strength) {
    this.holder = holder;
    this.strength = strength;
  }

  @Override
  public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // Progress is an offset from the minimum.
    int value = strength.getMin() + progress;
    holder.numberText.setText(String.valueOf(value));
    strength.setValue(value);
    AnimationSettingsFragment.AdapterListener listener = (AnimationSettingsFragment.AdapterListener) holder.listener;
    AnimationSettingsFragment.getEditorViewModel(listener.fragment).strength.j(strength);
  }

  @Override
  public final void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public final void onStopTrackingTouch(SeekBar seekBar) {
  }
}
