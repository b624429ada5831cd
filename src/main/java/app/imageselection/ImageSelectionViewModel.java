/*
 * Holds the image grid's item list for ImageSelectionFragment and hands the whole list to
 * selectedItems after every change, both when clearing selection and when refreshing gallery
 * images.
 */
package app.imageselection;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.r;

import com.obrara.animatext.stickers_maker.data.model.ImageSelectionItem;

import java.util.ArrayList;
import java.util.List;

public final class ImageSelectionViewModel extends f0_2 {

    public r<List<ImageSelectionItem>> selectedItems;

    public List<ImageSelectionItem> items;

    public ImageSelectionViewModel() {
        selectedItems = new r<>();
        items = new ArrayList<>();
    }

    public final void unselectAll() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(false);
        }
        selectedItems.j(items);
    }

    public final void addImages(List<String> imageUris) {

        // Keep only the first item before adding the new images
        if (items.size() > 1) {
            items = items.subList(0, 1);
        }

        for (String uri : imageUris) {
            items.add(new ImageSelectionItem(uri, false));
        }

        selectedItems.j(items);
    }
}
