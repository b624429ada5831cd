/*
 * Keeps the position choices the fragment displays and marks the current one. updateItems refills
 * items and hands them to positions, and ItemSelectListener edits selection flags on this same
 * items list.
 */
package app.imageposition;

import androidx.lifecycle.r;
import androidx.lifecycle.ViewModel;

import com.obrara.animatext.stickers_maker.data.model.ImagePosition;
import com.obrara.animatext.stickers_maker.data.model.ImagePositionItem;

import java.util.ArrayList;
import java.util.List;

public final class ImagePositionViewModel extends ViewModel {

    public r<List<ImagePositionItem>> positions = new r<>();
    public ArrayList items = new ArrayList();

    public final void updateItems(List<ImagePositionItem> list, ImagePosition selected) {
        items.clear();
        items.addAll(list);
        // Matching is by reference, and items that don't match keep whatever flag they already
        // had.
        for (int i = 0; i < items.size(); i++) {
            if (((ImagePositionItem) items.get(i)).getPosition()==(selected))
                ((ImagePositionItem) items.get(i)).setSelected(true);
        }
        positions.j(items);
    }
}
