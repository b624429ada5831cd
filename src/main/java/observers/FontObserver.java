package observers;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;

import com.obrara.animatext.stickers_maker.data.model.FontItem;
import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

/**
 * Shows the typed phrase in the chosen font, so the text field matches the preview.
 */
public final class FontObserver implements Observer<FontItem> {
    public final EditorActivity activity;
    public final int kind;

    public FontObserver(EditorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(FontItem font) {
        if (font == null) {
            return;
        }
        Typeface typeface = null;
        try {
            typeface = ResourcesCompat.getFont(activity, font.fontFamily);
        } catch (RuntimeException e) {
            // An unknown or unloadable font resource keeps the current typeface.
        }
        if (typeface != null) {
            activity.binding.phraseEditText.setTypeface(typeface);
        }
    }
}
