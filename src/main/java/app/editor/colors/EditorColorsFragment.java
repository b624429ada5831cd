package app.editor.colors;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.o_2;

import app.editor2.TextEditViewModel;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.data.model.color.SettingColor;
import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;
import com.obrara.animatext.stickers_maker.ui.widget.color_picker.ColorPickerView;
import com.obrara.animatext.stickers_maker.ui.widget.scroll_view.CustomScrollView;

import views.ViewFinder;

import tabs.BackgroundTabClickListener;
import tabs.OutlineTabClickListener;

import bindings.EditorColorsBinding;

import actions.TextTabClickListener;

import logging.AppLogger;

/**
 * One color picker serves the text, outline and background tabs; selectedTarget decides which view
 * model color a picked value is written to.
 */
public class EditorColorsFragment extends o_2 {
  /** Store the current color target. */
  public int selectedTarget;

  public AppCompatTextView outlineButton;
  public AppCompatTextView backgroundButton;

  public AppCompatSeekBar outlineSeekBar;
  public ColorPickerView colorPicker;
  public LinearLayout colorPickerContainer;
  public AppCompatTextView textButton;

  /*
   * View Binding Variables
   */
  public EditorColorsBinding binding;
  public CustomScrollView scrollView;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
    // Not attached here; the returned root is added to the container by the fragment machinery.
    View view = inflater.inflate(R.layout.fragment_editor_colors, container, false);
    // Id of the first required view that is missing
    int missingId = R.id.colorPicker;
    ColorPickerView pickerView = (ColorPickerView) ViewFinder.findChildViewById(view, R.id.colorPicker);
    if (pickerView != null) {
      missingId = R.id.colorPickerContainer;
      LinearLayout containerLayout =
          (LinearLayout) ViewFinder.findChildViewById(view, R.id.colorPickerContainer);
      if (containerLayout != null) {
        missingId = R.id.editorColorBackgroundBtn;
        AppCompatTextView backgroundBtn =
            (AppCompatTextView) ViewFinder.findChildViewById(view, R.id.editorColorBackgroundBtn);
        if (backgroundBtn != null) {
          missingId = R.id.editorColorOutlineBtn;
          AppCompatTextView outlineBtn =
              (AppCompatTextView) ViewFinder.findChildViewById(view, R.id.editorColorOutlineBtn);
          if (outlineBtn != null) {
            missingId = R.id.editorColorTextBtn;
            AppCompatTextView textBtn =
                (AppCompatTextView) ViewFinder.findChildViewById(view, R.id.editorColorTextBtn);
            if (textBtn != null) {
              // The layout root must itself be a CustomScrollView, or this cast throws
              // ClassCastException; it fills both the root and the scrollView slots.
              CustomScrollView rootScrollView = (CustomScrollView) view;
              AppCompatSeekBar seekBar =
                  (AppCompatSeekBar) ViewFinder.findChildViewById(view, R.id.seekBar);
              if (seekBar != null) {
                binding =
                    new EditorColorsBinding(
                        rootScrollView,
                        pickerView,
                        containerLayout,
                        backgroundBtn,
                        outlineBtn,
                        textBtn,
                        rootScrollView,
                        seekBar);
                return rootScrollView;
              }
              // Set only when every other view was found and the seek bar alone is missing.
              missingId = R.id.seekBar;
            }
          }
        }
      }
    }
    // Reached only when a required view is absent; the message names it by its full resource name.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    // Fields are assigned first because selectTextTab, loadData and the tab listeners read them
    // rather than the binding.
    final CustomScrollView scrollView = this.scrollView = binding.scrollView;

    final AppCompatSeekBar outlineSeekBar = this.outlineSeekBar = binding.seekBar;
    this.textButton = binding.editorColorTextBtn;
    this.outlineButton = binding.editorColorOutlineBtn;
    this.backgroundButton = binding.editorColorBackgroundBtn;
    final LinearLayout colorPickerContainer = this.colorPickerContainer = binding.colorPickerContainer;
    final ColorPickerView colorPicker = this.colorPicker = binding.colorPicker;

    colorPicker.setMinMode(true);
    colorPicker.initPresenter();
    // Starts unlocked; the color listener locks it while the picker is in use and a container
    // touch unlocks it again.
    scrollView.setScrollingEnabled(true);

    // Select the text tab at the beginning
    selectTextTab();

    // Color picker listeners; set before loadData, whose applyColorString reports the colour
    colorPicker.setListener(new EditorColorListener(this));

    // Load the current text color and outline size
    loadData(colorPicker, outlineSeekBar);

    // Listen to the tab buttons
    onToolbarActionsAssigned();

    /*
     * Scroll listeners
     */

    // Container touch
    colorPickerContainer.setOnTouchListener(new ScrollUnlockTouchListener(this));
    // Outline size changes
    outlineSeekBar.setOnSeekBarChangeListener(new OutlineSizeListener(this));
  }

  /**
   * Step 1: Load the data stored in the view model
   *
   * @param colorPicker The color picker that gets a setting color
   * @param outlineSeekBar The seek bar that gets a new outline size
   */
  private void loadData(ColorPickerView colorPicker, AppCompatSeekBar outlineSeekBar) {
    // Step 1: Load the settingColor into the color picker
    SettingColor settingColor = getEditorViewModel().textColor.d();
    // Always loads the text color, matching the text tab that selectTextTab has just selected.
    AppLogger.logger.info("loadData settingColor: %s", settingColor.hex);
    colorPicker.applyColorString(settingColor.hex);

    // Step 2: Apply the outline size to the seek bar
    int outlineSize = getEditorViewModel().outlineSize.d().intValue();
    AppLogger.logger.info("loadData outlineSize: %d", outlineSize);
    // The max is set before the progress so the stored size is clamped against 10; a stored 12
    // would show as 10.
    outlineSeekBar.setMax(10);
    outlineSeekBar.setProgress(outlineSize);
  }

  /** Step 2: Set a listener for the toolbar actions */
  private void onToolbarActionsAssigned() {

    /*
     * Text Mode Listener
     */
    textButton.setOnClickListener(new TextTabClickListener(this, 2));

    /*
     * Outline Mode Listener
     */
    outlineButton.setOnClickListener(new OutlineTabClickListener(this, 1));

    /*
     * Background Mode Listener
     */
    backgroundButton.setOnClickListener(new BackgroundTabClickListener(this, 1));
  }

  /** Get the view model related to the editor. */
  public final TextEditViewModel getEditorViewModel() {
    // The cast throws ClassCastException unless a0() returns an EditorActivity.
    return ((EditorActivity) a0()).viewModel;
  }

  /**
   * Needs the views assigned in onViewCreated; 2 is the selectedTarget value used for the text
   * tab.
   */
  public final void selectTextTab() {
    // Remove the outline seek bar
    outlineSeekBar.setVisibility(View.GONE);

    // Button Selections
    resetTabSelection();
    textButton.setSelected(true);
    textButton.setTextColor(v().getColor(R.color.btn_color));
    // Store the select tab (text target)
    selectedTarget = 2;
  }

  /**
   * Clears the selection and color on all three tabs so that the caller can then select exactly
   * one.
   */
  public final void resetTabSelection() {
    /*
     * Unselect text tab
     */
    textButton.setSelected(false);
    textButton.setTextColor(v().getColor(R.color.reset_text_gray));

    /*
     * Unselect outline tab
     */
    outlineButton.setSelected(false);
    outlineButton.setTextColor(v().getColor(R.color.reset_text_gray));

    /*
     * Unselect background tab
     */
    backgroundButton.setSelected(false);
    backgroundButton.setTextColor(v().getColor(R.color.reset_text_gray));
  }
}
