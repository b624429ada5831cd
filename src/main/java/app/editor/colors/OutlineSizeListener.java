package app.editor.colors;

import android.widget.SeekBar;

import app.editor2.TextEditViewModel;

import logging.AppLogger;

/** Simple listener used to listen and reply to outline size seek bar events. */
public final class OutlineSizeListener implements SeekBar.OnSeekBarChangeListener {
  /** Store the reference to the parent fragment to access to its views. */
  public final EditorColorsFragment fragment;

  public OutlineSizeListener(EditorColorsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    AppLogger.logger.info("outlineSize: onProgressChanged: %s fromUser: %s", progress, fromUser);
    // Calls that do not come from a user drag carry fromUser false, so they neither mark changes
    // nor write back into the model.
    if (fromUser) {
      TextEditViewModel viewModel = fragment.getEditorViewModel();
      AppLogger.logger.info("updateOutlineSize: %s", progress);
      viewModel.modified = true;
      // Progress stays within 0 to 10 because loadData sets the seek bar max to 10.
      viewModel.outlineSize.j(progress);
    }
  }

  @Override
  public final void onStartTrackingTouch(SeekBar seekBar) {}

  @Override
  public final void onStopTrackingTouch(SeekBar seekBar) {}
}
