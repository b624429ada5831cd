/*
 * Replays the editor's write-icon click action whenever it is run, so that action can be queued as
 * a Runnable.
 */
package app.editor2;

import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

public final class EditorRefreshRunnable implements Runnable {
    public final EditorActivity editor;

    public EditorRefreshRunnable(EditorActivity activity) {
        editor = activity;
    }

    @Override
    public final void run() {
        editor.onWriteIconClicked();
    }
}
