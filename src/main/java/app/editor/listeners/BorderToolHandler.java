/*
 * Carries the activity and the border overlay's colour and width parameters for the border tool
 * listener. It overrides no methods itself, so it only holds these references for whoever reads
 * them.
 */
package app.editor.listeners;

import com.obrara.wasticker.face_stickers.ui.editor.ImageEditorActivity;
import com.obrara.wasticker.face_stickers.ui.widget.editor.border_tool.EditorBorderTool;

import app.editor.overlay.BorderOverlay;

public final class BorderToolHandler implements EditorBorderTool.BorderToolListener {
    public final ImageEditorActivity activity;
    public final BorderOverlay.BorderColorParam borderSettings;
    /**
     * Typed as the width parameter even though it is named after feathering.
     */
    public final BorderOverlay.BorderWidthParam featherSettings;

    public BorderToolHandler(ImageEditorActivity activity, BorderOverlay.BorderColorParam borderSettings, BorderOverlay.BorderWidthParam featherSettings) {
        this.activity = activity;
        this.borderSettings = borderSettings;
        this.featherSettings = featherSettings;
    }
}
