/*
 * Maps the length seek bar onto the Dash length. The value is progress plus the Dash minimum
 * length. It is shown in the holder's length text and stored on the Dash, and the changed Dash is
 * reported through the settings fragment's onDashChanged.
 */
package app.animation.settings;

import android.widget.SeekBar;

import com.obrara.animatext.stickers_maker.data.model.animation.Dash;

import animationsettings.AnimationSettingsFragment;
import app.animation.adapter.AnimationParamAdapter;
import logging.AppLogger;

public final class DashLengthListener implements SeekBar.OnSeekBarChangeListener {
  public final DashViewHolder holder;
  public final Dash dash;

  public DashLengthListener(DashViewHolder holder, Dash dash) {
    this.holder = holder;
    this.dash = dash;
  }

  @Override
  public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // With a minimum length of 4, progress 10 gives 14. fromUser is not checked, so progress set
    // from code is handled the same way.
    int displayValue = this.dash.getMinLength() + progress;
    Object[] args = new Object[] { displayValue };
    AppLogger.logger.log("onProgressChanged: %s", args);
    this.holder.lengthValue.setText(String.valueOf(displayValue));
    this.dash.setLengthValue(displayValue);
    AnimationParamAdapter.Listener listener = this.holder.listener;
    // The holder's listener must be an AnimationSettingsFragment.AdapterListener, or the cast
    // below throws ClassCastException.
    Dash updatedDash = this.dash;
    ((AnimationSettingsFragment.AdapterListener) listener).onDashChanged(updatedDash);
  }

  @Override
  public final void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public final void onStopTrackingTouch(SeekBar seekBar) {
  }
}
