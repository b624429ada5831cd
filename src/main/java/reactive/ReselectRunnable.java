package reactive;

import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

/**
 * Shows the keyboard again after a resume while text input was active.
 */
public final class ReselectRunnable implements Runnable {
    public final EditorActivity activity;
    public final int kind;

    public ReselectRunnable(EditorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (activity.binding.writeIcon.isSelected()) {
            activity.showSoftKeyboard();
        }
    }
}
