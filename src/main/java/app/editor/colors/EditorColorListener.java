package app.editor.colors;

import android.graphics.Color;

import androidx.lifecycle.r;

import com.obrara.animatext.stickers_maker.data.model.color.SettingColor;

import logging.AppLogger;

import app.editor2.TextEditViewModel;

import text.PathJoiner;

import picker.ColorPickerListener;

import target.ColorTarget;

/**
 * Simple listener used to listen and reply to color events.
 *
 * <p>It locks the scrolling while the color picker is used and writes a newly picked color into
 * the view model's color of the selected target.
 */
public final class EditorColorListener implements ColorPickerListener {
  /** Store the reference to the parent fragment to access to its views. */
  public final EditorColorsFragment fragment;

  public EditorColorListener(EditorColorsFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Scrolling stays off until ScrollUnlockTouchListener sees a touch on the picker container.
   */
  @Override
  public final void lockScrolling() {
    fragment.scrollView.setScrollingEnabled(false);
  }

  @Override
  public final void onColorChanged(String hex) {
    if (fragment.z()) {
      TextEditViewModel viewModel = fragment.getEditorViewModel();
      int target = fragment.selectedTarget;
      AppLogger.logger.info("updateColor: %s", hex);
      try {
        // Throws if the provided color can't be parsed
        Color.parseColor(hex);
        // Only reached once the hex has parsed, so an invalid string neither marks changes nor
        // reaches the view model.
        viewModel.modified = true;
        int index = ColorTarget.ordinal(target);
        r<SettingColor> liveColor;
        // Indexes 0, 1 and 2 pick outline, text and background; any other index returns without
        // touching a color, though hasChanges is already set.
        if (index == 0) {
          liveColor = viewModel.outlineColor;
        } else if (index == 1) {
          liveColor = viewModel.textColor;
        } else if (index == 2) {
          liveColor = viewModel.backgroundColor;
        } else {
          return;
        }
        SettingColor settingColor = liveColor.d();
        // The current SettingColor is changed in place rather than replaced.
        settingColor.hex = hex;
        // Re-set the value so observers are notified
        liveColor.j(liveColor.d());
      } catch (IllegalArgumentException e) {
        AppLogger.logger.error(PathJoiner.join("failed to parse color: ", hex));
      }
    }
  }
}
