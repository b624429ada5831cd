/*
 * Turns seek bar movement into an amplitude value. Each progress change is offset by the Amplitude
 * minimum, shown in the holder's number text and stored on the Amplitude. The same Amplitude
 * object is then passed to amplitudeData on the settings fragment's editor view model.
 */
package app.animation.settings;

import android.widget.SeekBar;

import com.obrara.animatext.stickers_maker.data.model.animation.Amplitude;

import animationsettings.AnimationSettingsFragment;
import app.animation.adapter.AnimationParamAdapter;
import logging.AppLogger;

public final class AmplitudeChangeListener implements SeekBar.OnSeekBarChangeListener {
  public final AmplitudeViewHolder holder;
  public final Amplitude amplitude;

  public AmplitudeChangeListener(AmplitudeViewHolder holder, Amplitude amplitude) {
    this.holder = holder;
    this.amplitude = amplitude;
  }

  @Override
  public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // Progress starts at 0, so the minimum is added. With a minimum of 5, progress 10 gives 15.
    int displayValue = amplitude.getMin() + progress;
    Object[] args = new Object[] { displayValue };
    AppLogger.Logger logger = AppLogger.logger;
    logger.log("onProgressChanged: %s", args);
    holder.numberText.setText(String.valueOf(displayValue));
    // fromUser is not checked, so progress set from code is stored and forwarded the same way as a
    // drag.
    amplitude.setValue(displayValue);
    AnimationParamAdapter.Listener listener = holder.listener;
    Amplitude updatedAmplitude = amplitude;
    // The holder's listener must be an AnimationSettingsFragment.AdapterListener, or this cast
    // throws ClassCastException.
    AnimationSettingsFragment.AdapterListener adapterListener = (AnimationSettingsFragment.AdapterListener) listener;
    logger.log("onAmplitudeUpdate: %s", updatedAmplitude);
    AnimationSettingsFragment.getEditorViewModel(adapterListener.fragment).amplitudeData.j(updatedAmplitude);
  }

  @Override
  public final void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public final void onStopTrackingTouch(SeekBar seekBar) {
  }
}
