/*
 * Replaces the download screen adapter's items with each new language list from LiveData and
 * redraws the whole list.
 */
package observer;

import androidx.lifecycle.Observer;

import com.obrara.animatext.stickers_maker.data.model.PackLanguageItem;

import java.util.List;

import app.language.DefaultStickersFragment;

/**
 * Puts the loaded languages into the language list of the download screen.
 */
public final class ProgressObserver implements Observer<List<PackLanguageItem>> {

    public final DefaultStickersFragment fragment;

    public ProgressObserver(DefaultStickersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<PackLanguageItem> languages) {
        fragment.adapter.items.clear();
        // A null list leaves the adapter empty rather than keeping the old items.
        if (languages != null) {
            fragment.adapter.items.addAll(languages);
        }
        // A full refresh is used because the list is replaced wholesale, with no per-item diff.
        fragment.adapter.notifyDataSetChanged();
    }
}
