/*
 * A color row with a swatch, hex-name text, a visibility icon and a delete icon. updateColorView
 * tints the swatch with the color and shows its hex string. The listener, color and visible fields
 * are public and are not set by the constructor. Callers must assign listener and color before
 * updateColorView or the row's click listeners run.
 */
package app.animation.settings;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.data.model.animation.AnimationColor;

import callbacks.DialogCallback;

public final class ColorItemViewHolder extends RecyclerView.ViewHolder {
   public ColorItemListener listener;
   public final TextView nameText;
   public final ImageView visibilityIcon;
   public final ImageView deleteIcon;
   public final View colorBody;
   public AnimationColor color;
   public boolean visible;

   public ColorItemViewHolder(View itemView) {
      super(itemView);
      nameText = (TextView) itemView.findViewById(R.id.color_tv);
      visibilityIcon = (ImageView) itemView.findViewById(R.id.visibility_ic);
      deleteIcon = (ImageView) itemView.findViewById(R.id.delete_ic);
      colorBody = itemView.findViewById(R.id.item_color_body);
   }

   /**
    * Tints the existing background drawable with SRC_ATOP rather than replacing it. The drawable
    * keeps its shape, and only its non-transparent pixels take the color.
    */
   public final void updateColorView() {
      int actualColor = color.getColor();
      colorBody.getBackground().setColorFilter(actualColor, PorterDuff.Mode.SRC_ATOP);
      nameText.setText(color.getHexColor());
   }

   /**
    * Row actions handed up to the palette. ColorPaletteViewHolder forwards showColorDialog and
    * removeColor to the settings fragment. It answers confirmRemoveColor with a removal dialog.
    */
   public interface ColorItemListener {
      void showColorDialog(AnimationColor color, DialogCallback callback);

      void confirmRemoveColor(AnimationColor color);

      void removeColor(AnimationColor color);
   }
}
