package adapters;

import androidx.lifecycle.Observer;

import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

/**
 * Marks the responsive (auto-fit) icon as selected while the text is responsive.
 */
public final class ResponsiveObserver implements Observer<Boolean> {
    public final EditorActivity activity;

    public ResponsiveObserver(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean responsive) {
        if (responsive != null) {
            activity.binding.responsiveIcon.setSelected(responsive);
        }
    }
}
