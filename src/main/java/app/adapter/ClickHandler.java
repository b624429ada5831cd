/*
 * Click listener that, by kind, either hands the ImagePositionItem in value to the listener of the
 * type-0 holder in target, or treats value as a filter index: it marks that index selected on the
 * EditorImageFilters reached from target, stores it as the activity's selectedFilter and applies
 * the filter two below it.
 */
package app.adapter;

import android.view.View;

import com.applovin.exoplayer2.a.k0_2;
import com.obrara.animatext.stickers_maker.data.model.ImagePositionItem;
import com.obrara.wasticker.face_stickers.ui.editor.ImageEditorActivity;
import com.obrara.wasticker.face_stickers.ui.widget.editor.navigation.EditorImageFilters;

import app.editor.options.FilterAdapter;
import app.imageposition.ItemSelectListener;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object value;

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 takes the filter path, so target and value must match that
        // branch's casts or the click throws ClassCastException.
        switch (kind) {
            case 0:
                ImagePositionAdapter.TextViewHolder textViewHolder = (ImagePositionAdapter.TextViewHolder) target;
                ImagePositionItem imagePositionItem = (ImagePositionItem) value;
                ((ItemSelectListener) textViewHolder.listener).selectItem(imagePositionItem);
                return;

            default:
                FilterAdapter.FilterListener filterListener = (FilterAdapter.FilterListener) target;
                Integer num = (Integer) value;
                EditorImageFilters editorImageFilters = (EditorImageFilters) ((k0_2) filterListener).d;
                editorImageFilters.setSelected(num.intValue());
                ImageEditorActivity.FilterCallback callback = (ImageEditorActivity.FilterCallback) editorImageFilters.listener;
                callback.outer.selectedFilter = num;
                // The applied index is two below the selected one, e.g. choosing 5 applies filter
                // 3, while selectedFilter keeps 5.
                callback.capturedFilter.applyFilter(num.intValue() - 2);
                return;
        }
    }

    /**
     * Arguments come as target, value, kind.
     */
    public ClickHandler(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.value = obj2;
    }
}
