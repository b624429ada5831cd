/*
 * Maps the end-angle seek bar onto the RotationAngle end value. The offset value is shown in the
 * holder's end text and stored on the angle. The updated angle is then passed to the settings
 * fragment's onRotationChanged.
 */
package app.animation.settings;

import android.widget.SeekBar;

import com.obrara.animatext.stickers_maker.data.model.animation.RotationAngle;

import animationsettings.AnimationSettingsFragment;
import app.animation.adapter.AnimationParamAdapter;
import logging.AppLogger;

public final class RotationEndListener implements SeekBar.OnSeekBarChangeListener {
   public final RotationViewHolder holder;
   public final RotationAngle angle;

   public RotationEndListener(RotationViewHolder holder, RotationAngle angle) {
      this.holder = holder;
      this.angle = angle;
   }

   @Override
   public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // The offset is added to getMinEnd. For example, 180 and progress 20 give 200.
      int displayValue = this.angle.getMinEnd() + progress;
      // fromUser is not checked, so progress set from code is stored and reported just like a
      // drag.
      Object[] args = new Object[]{displayValue};
      AppLogger.logger.log("onProgressChanged: %s", args);
      this.holder.endValue.setText((CharSequence)String.valueOf(displayValue));
      this.angle.setEndValue(displayValue);
      AnimationParamAdapter.Listener listener = this.holder.listener;
      // The holder's listener must be an AnimationSettingsFragment.AdapterListener, or the cast
      // below throws ClassCastException.
      RotationAngle updatedAngle = this.angle;
      ((AnimationSettingsFragment.AdapterListener)listener).onRotationChanged(updatedAngle);
   }

   @Override
   public final void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public final void onStopTrackingTouch(SeekBar seekBar) {
   }
}
