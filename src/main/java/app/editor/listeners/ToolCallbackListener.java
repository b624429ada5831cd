/*
 * Colour picker listener that writes each picked colour into the border overlay's colour
 * parameter.
 */
package app.editor.listeners;

import com.obrara.wasticker.face_stickers.ui.editor.ImageEditorActivity;

import picker.ColorPickerListener;
import app.editor.overlay.BorderOverlay;

public final class ToolCallbackListener implements ColorPickerListener {
    public final ImageEditorActivity activity;
    public final BorderOverlay.BorderColorParam borderSettings;

    public ToolCallbackListener(ImageEditorActivity activity, BorderOverlay.BorderColorParam borderSettings) {
        this.activity = activity;
        this.borderSettings = borderSettings;
    }

    /** A colour picked in the colour picker becomes the border colour. */
    @Override
    public final void onColorChanged(String hex) {
        if (borderSettings != null) {
            // Color.parseColor takes forms such as "#FF0000", giving opaque red 0xFFFF0000, and
            // throws IllegalArgumentException for text it cannot parse. With a null parameter, the
            // colour is dropped.
            borderSettings.setIntValue(android.graphics.Color.parseColor(hex));
        }
    }
}
