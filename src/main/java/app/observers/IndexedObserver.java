package app.observers;

import androidx.lifecycle.Observer;

import app.imageposition.ImagePositionFragment;

import java.util.List;

/**
 * LiveData observer whose kind selects the screen it updates. Kind 2: the image position grid
 * shows the new list of positions.
 */
public final class IndexedObserver implements Observer<Object> {
    public final Object target;
    public final int kind;

    public IndexedObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            default: {
                ImagePositionFragment fragment = (ImagePositionFragment) target;
                fragment.adapter.items.clear();
                if (value != null) {
                    fragment.adapter.items.addAll((List) value);
                }
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }
}
