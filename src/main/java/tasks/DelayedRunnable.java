package tasks;

import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

/**
 * Posted for a new sticker after the write mode has opened: asks for the keyboard again once the
 * window has focus, as the first request can come too early to be honoured.
 */
public final class DelayedRunnable implements Runnable {
    public final EditorActivity activity;
    public final int kind;

    public DelayedRunnable(EditorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (activity.binding.writeIcon.isSelected() && !activity.isFinishing()) {
            activity.showSoftKeyboard();
        }
    }
}
