package androidx.appcompat.widget;

import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

/** The editor's deferred task: kind 3 starts building the image position previews from step 0. */
public final class a1_2 implements Runnable {
    public final EditorActivity activity;
    public final int kind;

    public a1_2(EditorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 3) {
            activity.selectImagePosition(0);
        }
    }
}
