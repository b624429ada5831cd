/*
 * Handles a tap on a swatch in a ColorSettingViewHolder. It opens the settings fragment's color
 * dialog for the bound color with a ColorRemoveCallback. That callback repaints the row and
 * forwards the color to removeColor once the dialog reports done.
 */
package app.animation.settings;

import android.view.View;

import com.obrara.animatext.stickers_maker.data.model.animation.AnimationColor;

import animationsettings.AnimationSettingsFragment;
import app.animation.adapter.AnimationParamAdapter;

public final class ColorItemClickListener implements View.OnClickListener {
  public final ColorSettingViewHolder holder;
  public final AnimationColor color;

  public ColorItemClickListener(ColorSettingViewHolder holder, AnimationColor color) {
    this.holder = holder;
    this.color = color;
  }

  @Override
  public final void onClick(View view) {
    ColorSettingViewHolder holder = this.holder;
    AnimationColor color = this.color;
    AnimationParamAdapter.Listener listener = holder.listener;
    // The holder's listener must be an AnimationSettingsFragment.AdapterListener, or the cast
    // below throws ClassCastException.
    ColorRemoveCallback callback = new ColorRemoveCallback(holder, color);
    ((AnimationSettingsFragment.AdapterListener) listener).showColorDialog(color, callback);
  }
}
