/*
 * Holds the colour panel's views as passed in: a picker inside its container, three text buttons
 * named for background, outline and text colour, and a seek bar. Nothing is looked up or checked
 * here.
 */
package bindings;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import com.obrara.animatext.stickers_maker.ui.widget.color_picker.ColorPickerView;
import com.obrara.animatext.stickers_maker.ui.widget.scroll_view.CustomScrollView;

/**
 * Views of fragment_editor_colors. root and scrollView are the same view.
 */
public final class EditorColorsBinding {
    public final CustomScrollView root;
    public final ColorPickerView colorPicker;
    public final LinearLayout colorPickerContainer;
    public final AppCompatTextView editorColorBackgroundBtn;
    public final AppCompatTextView editorColorOutlineBtn;
    public final AppCompatTextView editorColorTextBtn;
    public final CustomScrollView scrollView;
    public final AppCompatSeekBar seekBar;

    public EditorColorsBinding(CustomScrollView root, ColorPickerView colorPicker,
            LinearLayout colorPickerContainer, AppCompatTextView editorColorBackgroundBtn,
            AppCompatTextView editorColorOutlineBtn, AppCompatTextView editorColorTextBtn,
            CustomScrollView scrollView, AppCompatSeekBar seekBar) {
        this.root = root;
        this.colorPicker = colorPicker;
        this.colorPickerContainer = colorPickerContainer;
        this.editorColorBackgroundBtn = editorColorBackgroundBtn;
        this.editorColorOutlineBtn = editorColorOutlineBtn;
        this.editorColorTextBtn = editorColorTextBtn;
        // scrollView comes in as its own parameter. It is the same view as root only because the
        // caller passes the same object twice, and nothing here checks that.
        this.scrollView = scrollView;
        this.seekBar = seekBar;
    }
}
