package selection;

import adapters.ColorAdapter;

import com.obrara.wasticker.face_stickers.ui.widget.editor.border_tool.EditorBorderTool;

/**
 * Palette listener of the border tool: a tapped swatch becomes the border colour (the swatch click
 * handler reads borderTool from here).
 */
public final class ColorSelectionListener implements ColorAdapter.ColorClickListener {
    public final EditorBorderTool borderTool;
    public final int kind;

    public ColorSelectionListener(EditorBorderTool borderTool, int kind) {
        this.borderTool = borderTool;
        this.kind = kind;
    }
}
