/*
 * On a tap, opens the color dialog through the row's ColorItemListener for the bound color. It
 * passes a new ColorRemoveConfirmCallback that repaints the row and calls removeColor when the
 * dialog finishes.
 */
package app.animation.settings;

import android.view.View;

import com.obrara.animatext.stickers_maker.data.model.animation.AnimationColor;

public final class ColorEditClickListener implements View.OnClickListener {
  public final ColorItemViewHolder holder;
  public final AnimationColor color;

  public ColorEditClickListener(ColorItemViewHolder holder, AnimationColor color) {
    this.holder = holder;
    this.color = color;
  }

  @Override
  public final void onClick(View view) {
    this.holder.listener.showColorDialog(this.color, new ColorRemoveConfirmCallback(this.holder, this.color));
  }
}
