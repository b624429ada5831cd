/*
 * One listener class reused for four unrelated screens. The kind field chooses both how the target
 * is cast and what action each value triggers.
 */
package app.editor2;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.obrara.animatext.stickers_maker.data.model.animation.AnimationColor;
import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;
import com.obrara.wasticker.face_stickers.ui.editor.ImageEditorActivity;
import drarevio.DrareVioFragment;
import faceeditor.DelayedEditorTask;

/**
 * kind picks target and value: 0 presenter with AnimationColor, 1 EditorActivity with Bitmap, 2
 * DrareVioFragment with Boolean, any other ImageEditorActivity with the value ignored.
 */
public final class MultiCaseObserver implements androidx.lifecycle.s_2 {
    public final Object target;
    public final int kind;

    public MultiCaseObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void e(Object p) {
        switch (kind) {
            case 0: {
                final WebTextPresenter presenter = (WebTextPresenter) target;
                final AnimationColor color = (AnimationColor) p;
                // Only the presence of a value matters here, because updateColors reads the colors
                // from the view model.
                if (color != null) {
                    presenter.updateColors();
                }
                break;
            }

            case 1: {
                // The EditorActivity is held as a BaseEditorActivity to reach binding. The bitmap
                // is shown in the preview image as given, and a null bitmap clears it.
                final BaseEditorActivity activity = (EditorActivity) target;
                final Bitmap bitmap = (Bitmap) p;
                activity.binding.previewImage.setImageBitmap(bitmap);
                break;
            }

            case 2: {
                final DrareVioFragment fragment = (DrareVioFragment) target;
                final Boolean close = (Boolean) p;
                // The value is unboxed, so it must be non-null. On true, onBackPressed is called
                // on what fragment.l returns and Boolean.FALSE is passed to exitEvent's j; false
                // does nothing.
                if (close) {
                    fragment.l().onBackPressed();
                    fragment.viewModel.exitEvent.j(Boolean.FALSE);
                }
                break;
            }

            default: {
                // The passed value is never read. The sticker is refreshed at once, and
                // DelayedEditorTask runs 400 ms later on the main looper.
                final ImageEditorActivity activity = (ImageEditorActivity) target;
                activity.onStickerUpdated();
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedEditorTask(activity), 400L);
                break;
            }
        }
    }
}
