/*
 * Runs when the color dialog opened from a ColorSettingViewHolder finishes. It repaints the
 * holder's swatch and hex text, then passes the captured color to the settings fragment's
 * removeColor.
 */
package app.animation.settings;

import com.obrara.animatext.stickers_maker.data.model.animation.AnimationColor;

import animationsettings.AnimationSettingsFragment;
import app.animation.adapter.AnimationParamAdapter;
import callbacks.DialogCallback;

public final class ColorRemoveCallback implements DialogCallback {
  public final ColorSettingViewHolder holder;
  public final AnimationColor color;

  public ColorRemoveCallback(ColorSettingViewHolder holder, AnimationColor color) {
    this.holder = holder;
    this.color = color;
  }

  @Override
  public final void onDone() {
    holder.updateColorView();
    // The holder's listener must be an AnimationSettingsFragment.AdapterListener, or the cast
    // below throws ClassCastException.
    AnimationParamAdapter.Listener listener = holder.listener;
    AnimationColor removedColor = color;
    ((AnimationSettingsFragment.AdapterListener) listener).removeColor(removedColor);
  }
}
