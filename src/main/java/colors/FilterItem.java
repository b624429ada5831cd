package colors;

import android.graphics.Bitmap;

/**
 * Row of the filter list: a preview with its name, or a divider row.
 */
public final class FilterItem {
    public Bitmap bitmap;
    public String name;
    public Boolean selected = Boolean.FALSE;
    public boolean divider;

    public FilterItem(Bitmap bitmap, String name, boolean divider) {
        this.bitmap = bitmap;
        this.name = name;
        this.divider = divider;
    }
}
