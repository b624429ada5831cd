package app.animation.settings;

import android.widget.SeekBar;

import com.obrara.animatext.stickers_maker.data.model.animation.Speed;

import animationsettings.AnimationSettingsFragment;

/**
 * Turns seek bar progress into a speed value, shows it, stores it and pushes it to the editor
 * view model.
 */
public final class SpeedSeekBarListener implements SeekBar.OnSeekBarChangeListener {
  public final SpeedViewHolder holder;
  public final Speed speed;

  public SpeedSeekBarListener(SpeedViewHolder holder, Speed speed) {
    this.holder = holder;
    this.speed = speed;
  }

  @Override
  public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // Progress is an offset from the minimum.
    int value = speed.getMin() + progress;
    holder.numberText.setText(String.valueOf(value));
    speed.setValue(value);
    AnimationSettingsFragment.AdapterListener listener = (AnimationSettingsFragment.AdapterListener) holder.listener;
    AnimationSettingsFragment.getEditorViewModel(listener.fragment).speed.j(speed);
  }

  @Override
  public final void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public final void onStopTrackingTouch(SeekBar seekBar) {
  }
}
