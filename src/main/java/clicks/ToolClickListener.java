/*
 * Opens a colour chooser for the border colour when the tool's picker button is clicked. It reads
 * the BorderColorParam from the tool's BorderToolHandler listener and writes each colour the
 * chooser reports back into it. The switch has only a default branch, so this path runs for every
 * kind.
 */
package clicks;

import android.view.View;

import com.obrara.cutmyfacecroppingtool.color_chooser.ColorPickerDialog;
import com.obrara.wasticker.face_stickers.ui.widget.editor.border_tool.EditorBorderTool;

import app.editor.listeners.BorderToolHandler;
import app.editor.overlay.BorderOverlay;

/**
 * Click listener whose kind selects the screen it serves. Kind 3: the colour picker button of the
 * border tool opens the colour chooser for the border colour.
 */
public final class ToolClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ToolClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default: {
                EditorBorderTool tool = (EditorBorderTool) target;
                // instanceof is false for null as well, so a tool with no listener or another
                // listener type opens nothing.
                if (!(tool.listener instanceof BorderToolHandler)) {
                    return;
                }
                final BorderOverlay.BorderColorParam colorParam = ((BorderToolHandler) tool.listener).borderSettings;
                // With no border settings yet, the click does nothing.
                if (colorParam == null) {
                    return;
                }
                final ColorPickerDialog chooser = new ColorPickerDialog(view.getContext());
                // The chooser starts from the current int colour. Both callbacks write the same
                // way, so the border colour follows each change as well as the final pick.
                // colorParam is final so the anonymous callback can capture it.
                chooser.show(colorParam.getIntValue(), new ColorPickerDialog.ColorPickerCallback() {
                    @Override
                    public void onColorPicked(int color) {
                        colorParam.setIntValue(color);
                    }

                    @Override
                    public void onColorChanged(int color) {
                        colorParam.setIntValue(color);
                    }
                });
            }
        }
    }
}
