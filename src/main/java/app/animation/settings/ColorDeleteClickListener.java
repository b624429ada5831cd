/*
 * On a tap, logs the click and asks the row's ColorItemListener to confirm removal of the bound
 * color. Any actual removal is left to that listener.
 */
package app.animation.settings;

import android.view.View;

import com.obrara.animatext.stickers_maker.data.model.animation.AnimationColor;

import logging.AppLogger;

public final class ColorDeleteClickListener implements View.OnClickListener {
   public final ColorItemViewHolder holder;
   public final AnimationColor color;

   public ColorDeleteClickListener(ColorItemViewHolder holder, AnimationColor color) {
      this.holder = holder;
      this.color = color;
   }

   @Override
   public final void onClick(View view) {
      ColorItemViewHolder holder = this.holder;
      AnimationColor color = this.color;
      Object[] args = new Object[0];
      AppLogger.logger.log("onClick", args);
      // The holder's listener field is not set in its constructor, so it must be assigned before
      // this view can be tapped.
      holder.listener.confirmRemoveColor(color);
   }
}
