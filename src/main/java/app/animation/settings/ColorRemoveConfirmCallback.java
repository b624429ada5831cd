/*
 * Runs when the dialog opened by ColorEditClickListener finishes. It repaints the
 * ColorItemViewHolder's swatch and hex text, then hands the captured color to the holder's
 * ColorItemListener.removeColor.
 */
package app.animation.settings;

import com.obrara.animatext.stickers_maker.data.model.animation.AnimationColor;

import callbacks.DialogCallback;

public final class ColorRemoveConfirmCallback implements DialogCallback {
   public final ColorItemViewHolder holder;
   public final AnimationColor color;

   public ColorRemoveConfirmCallback(ColorItemViewHolder holder, AnimationColor color) {
      this.holder = holder;
      this.color = color;
   }

   @Override
   public final void onDone() {
      this.holder.updateColorView();
      this.holder.listener.removeColor(this.color);
   }
}
