/*
 * One color row in the settings list. The constructor hides the delete icon. bind stores the
 * color, paints the swatch, and sets the visibility icon and visible flag from color.visibility.
 * It then installs click listeners on the icon and the swatch. color starts null, so
 * updateColorView must not run before bind.
 */
package app.animation.settings;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.data.model.animation.AnimationColor;

import app.animation.adapter.AnimationParamAdapter;
import app.editor.EditActionClickListener;

/**
 * ViewHolder for one color.
 */
public final class ColorSettingViewHolder extends RecyclerView.ViewHolder {
  public final AnimationParamAdapter.Listener listener;
  public final TextView colorName;
  public final ImageView visibilityIcon;
  public final View colorBody;
  public AnimationColor color;
  public boolean visible;

  public ColorSettingViewHolder(@NonNull View itemView, @NonNull AnimationParamAdapter.Listener listener) {
    super(itemView);
    color = null;
    this.listener = listener;
    colorName = (TextView) itemView.findViewById(R.id.color_tv);
    visibilityIcon = (ImageView) itemView.findViewById(R.id.visibility_ic);
    ImageView deleteIcon = (ImageView) itemView.findViewById(R.id.delete_ic);
    colorBody = itemView.findViewById(R.id.item_color_body);
    // This row type offers no delete icon. A tap on the swatch leads instead to the color dialog
    // with a ColorRemoveCallback.
    deleteIcon.setVisibility(View.GONE);
  }

  /**
   * Tints the existing background with SRC_ATOP. The drawable keeps its shape, and only its
   * non-transparent pixels take the color.
   */
  public final void updateColorView() {
    int actualColor = color.getColor();
    Drawable background = colorBody.getBackground();
    background.setColorFilter(actualColor, PorterDuff.Mode.SRC_ATOP);
    colorName.setText(color.getHexColor());
  }

  public final void bind(AnimationColor color) {
    this.color = color;
    this.updateColorView();
    // visible records color.visibility as it is at bind time. Nothing in this method updates it
    // afterwards.
    if (color.visibility) {
      this.visibilityIcon.setImageResource(R.drawable.icon_visible);
      this.visible = true;
    } else {
      this.visibilityIcon.setImageResource(R.drawable.icon_invisible);
      this.visible = false;
    }
    // Both click listeners are replaced on every bind, so a recycled holder never keeps the
    // previous color's handlers.
    this.visibilityIcon.setOnClickListener(new EditActionClickListener(this, 2));
    colorBody.setOnClickListener(new ColorItemClickListener(this, color));
  }
}
