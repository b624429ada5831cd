/*
 * Keeps the color list in step with a color-count seek bar. Progress plus the Colors minimum gives
 * the target count. Rows are then appended at the end or removed from the end, and each change is
 * notified to the RecyclerView. Appended rows come from cached colors, or from new random opaque
 * colors. The count text and the Colors count are then updated, and the Colors object goes to the
 * editor view model's colorsData. The current count is read from the holder's Colors, while the
 * new count is written to this listener's Colors.
 */
package app.animation.settings;

import android.widget.SeekBar;

import com.obrara.animatext.stickers_maker.data.model.animation.AnimationColor;
import com.obrara.animatext.stickers_maker.data.model.animation.Colors;

import animation.RandomColorGenerator;
import animationsettings.AnimationSettingsFragment;
import app.animation.adapter.AnimationParamAdapter;
import app.animation.adapter.ColorListAdapter;
import logging.AppLogger;

public final class ColorCountListener implements SeekBar.OnSeekBarChangeListener {
  public final ColorPaletteViewHolder holder;
  public final Colors colors;

  public ColorCountListener(ColorPaletteViewHolder holder, Colors colors) {
    this.holder = holder;
    this.colors = colors;
  }

  @Override
  public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // With a minimum of 1, progress 3 gives a target of 4 colors.
    int displayValue = this.colors.getMin() + progress;
    Object[] args = new Object[] { displayValue };
    AppLogger.logger.log("onProgressChanged: %s", args);
    // The loops below treat this count as the number of entries in the adapter's colorList.
    int numberOfColors = this.holder.colors.getNumberOfColors();
    // Add cached or new random colors up to the selected count, or drop the extra ones
    if (numberOfColors < displayValue) {
      // Growing from 2 to 5 colors handles indexes 2, 3 and 4 in that order.
      for(int i = numberOfColors; i < displayValue; ++i) {
        // A cached color at index i is reused, so shrinking and then growing again brings back the
        // same colors in the same slots.
        if (this.holder.colors.getCashedColors().size() > i) {
          AnimationColor cachedColor = (AnimationColor)this.holder.colors.getCashedColors().get(i);
          ColorListAdapter adapter = this.holder.colorAdapter;
          adapter.colorList.add(cachedColor);
          adapter.notifyItemInserted(adapter.colorList.size() - 1);
        } else {
          // nextInt(256) returns 0 to 255. Alpha is fixed at 255, so every generated color is
          // opaque.
          int red = RandomColorGenerator.random.nextInt(256);
          int green = RandomColorGenerator.random.nextInt(256);
          int blue = RandomColorGenerator.random.nextInt(256);
          int alpha = 255;
          // The new color takes index i and is added to the cache, so a later grow past i reuses
          // it and does not draw a new random color.
          AnimationColor randomColor = new AnimationColor(red, green, blue, alpha, i);
          holder.colors.getCashedColors().add(randomColor);
          ColorListAdapter adapter = this.holder.colorAdapter;
          adapter.colorList.add(randomColor);
          adapter.notifyItemInserted(adapter.colorList.size() - 1);
        }
      }
    } else if (numberOfColors > displayValue) {
      // Removes from the end. Going from 5 to 2 removes positions 4, 3 and then 2. Removed colors
      // stay in the cache.
      for(int i = numberOfColors; i > displayValue; --i) {
        ColorListAdapter adapter = this.holder.colorAdapter;
        adapter.colorList.remove(i - 1);
        adapter.notifyItemRemoved(i - 1);
      }
    }

    this.holder.colorCountText.setText(String.valueOf(displayValue));
    // The count is stored only after the list has changed, so it matches the number of rows just
    // added or removed.
    this.colors.setNumberOfColors(displayValue);
    AnimationParamAdapter.Listener listener = this.holder.listener;
    Colors updatedColors = this.colors;
    Object[] updateArgs = new Object[] { updatedColors };
    AppLogger.logger.log("onColorsUpdate: %s", updateArgs);
    // The holder's listener must be an AnimationSettingsFragment.AdapterListener, or this cast
    // throws ClassCastException.
    AnimationSettingsFragment.AdapterListener adapterListener = (AnimationSettingsFragment.AdapterListener) listener;
    AnimationSettingsFragment.getEditorViewModel(adapterListener.fragment).colorsData.j(updatedColors);
  }

  @Override
  public final void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public final void onStopTrackingTouch(SeekBar seekBar) {
  }
}
