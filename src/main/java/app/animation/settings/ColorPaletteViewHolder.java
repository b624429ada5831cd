/*
 * Holds the palette section: a color-count seek bar with its name and value texts, and a nested
 * RecyclerView of colors backed by colorAdapter. As the rows' ColorItemListener, it forwards color
 * dialogs and direct removals to the settings fragment. For a confirmed removal it shows a
 * RemoveColorDialog whose callback drops the color from the adapter list and the cache, then
 * lowers the count by one. colors and colorAdapter are set after construction and must be present
 * before a removal is confirmed.
 */
package app.animation.settings;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.data.model.animation.AnimationColor;
import com.obrara.animatext.stickers_maker.data.model.animation.Colors;

import animationsettings.AnimationSettingsFragment;
import animationsettings.ColorSelectionListener;
import app.animation.adapter.AnimationParamAdapter;
import app.animation.adapter.ColorListAdapter;
import callbacks.DialogCallback;
import removecolor.RemoveColorDialog;

/**
 * ViewHolder for colors palette
 */
public final class ColorPaletteViewHolder extends RecyclerView.ViewHolder implements ColorItemViewHolder.ColorItemListener {
  public final AnimationParamAdapter.Listener listener;
  public final RecyclerView colorsRecycler;
  @NonNull
  public final View rootView;
  @NonNull
  public final TextView colorCountName;
  @NonNull
  public final SeekBar colorCountSeekBar;
  @NonNull
  public final TextView colorsName;
  @NonNull
  public final TextView colorCountText;
  /**
   * Assigned outside the constructor. ColorCountListener and the removal callback both edit its
   * colorList directly and notify the RecyclerView themselves.
   */
  public ColorListAdapter colorAdapter;
  /**
   * Its cached color list is both the source for the removal position and the store that
   * ColorCountListener reuses when the count grows.
   */
  public Colors colors;

  public ColorPaletteViewHolder(@NonNull View view, AnimationParamAdapter.Listener listener) {
    super(view);
    this.listener = listener;
    this.rootView = view;
    this.colorsRecycler = (RecyclerView) view.findViewById(R.id.recycler_colors);
    this.colorsName = (TextView) view.findViewById(R.id.colors_name);
    this.colorCountName = (TextView) view.findViewById(R.id.number_of_color_name);
    this.colorCountText = (TextView) view.findViewById(R.id.number_of_color);
    this.colorCountSeekBar = (SeekBar) view.findViewById(R.id.number_of_colors_seek_bar);
  }

  /**
   * Both forwarding methods cast the listener to AnimationSettingsFragment.AdapterListener; any
   * other listener type throws ClassCastException.
   */
  @Override
  public final void showColorDialog(@NonNull AnimationColor color, @NonNull DialogCallback callback) {
    ((AnimationSettingsFragment.AdapterListener) this.listener).showColorDialog(color, callback);
  }

  @Override
  public final void removeColor(@NonNull AnimationColor color) {
    ((AnimationSettingsFragment.AdapterListener) this.listener).removeColor(color);
  }

  @Override
  public final void confirmRemoveColor(@NonNull AnimationColor color) {
    AnimationParamAdapter.Listener listener = this.listener;
    // Removes the color from the palette once the user confirms
    DialogCallback callback = new DialogCallback() {
      @Override
      public final void onDone() {
        ColorPaletteViewHolder holder = ColorPaletteViewHolder.this;
        // -1 means the color was not found in the cache. Nothing is changed in that case.
        int itemToRemovePosition = -1;

        // Matches by equals on the cached list, and the first match wins. The same index is then
        // used as the adapter position, which relies on both lists holding the same colors in the
        // same order.
        for(int i = 0, size = holder.colors.getCashedColors().size(); i < size; ++i) {
          if (((AnimationColor)holder.colors.getCashedColors().get(i)).equals(color)) {
            itemToRemovePosition = i;
            break;
          }
        }

        if (itemToRemovePosition >= 0) {
          ColorListAdapter adapter = holder.colorAdapter;
          adapter.colorList.remove(itemToRemovePosition);
          adapter.notifyItemRemoved(itemToRemovePosition);
          // Removed from the cache as well, so growing the count later does not bring this color
          // back at this slot.
          holder.colors.getCashedColors().remove(itemToRemovePosition);
          // With 4 colors, removing one sets the count text, the Colors count and the seek bar
          // progress all to 3.
          int uncheckedCount = holder.colors.getNumberOfColors() - 1;
          holder.colorCountText.setText(String.valueOf(uncheckedCount));
          holder.colors.setNumberOfColors(uncheckedCount);
          holder.colorCountSeekBar.setProgress(uncheckedCount);
        }
      }
    };
    androidx.fragment.app.o_2 fragment = ((AnimationSettingsFragment.AdapterListener) listener).fragment;
    int initialState = AnimationSettingsFragment.INITIAL_STATE;
    RemoveColorDialog dialog = new RemoveColorDialog();
    dialog.shouldRemove = true;
    // The callback is wrapped in a ColorSelectionListener and attached as the dialog's listener.
    // The removal runs only when that callback's onDone is called.
    dialog.listener = new ColorSelectionListener(callback);
    dialog.o0(fragment.m(), "removeDialogFragment");
  }
}
