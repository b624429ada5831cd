package com.obrara.wasticker.face_stickers.ui.widget.editor.navigation;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.exoplayer2.a.k0_2;

import app.editor.options.FilterAdapter;
import colors.FilterItem;

import java.util.List;

/**
 * Horizontal list of filter previews: the unfiltered image first, a divider, then one row per
 * filter. A click selects the row and reports it to listener (the editor's FilterCallback), which
 * applies filter position - 2.
 */
public class EditorImageFilters extends FrameLayout {
    public static final String[] FILTER_NAMES = {
            "Filter 1", "Filter 2", "Filter 3", "Filter 4", "Filter 5", "Filter 6", "Filter 7", "Filter 8",
            "Filter 9", "Filter 10", "Filter 11", "Filter 12", "Filter 13", "Filter 14", "Filter 15", "Filter 16",
            "Sepia", "Ripple", "Stipple", "Soft focus", "Vignette", "Posterize", "Duotone", "Glow", "Emboss"};

    public Object listener;
    public FilterAdapter adapter;
    public RecyclerView recyclerView;

    public EditorImageFilters(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        adapter = new FilterAdapter();
        adapter.listener = new k0_2(this, 5);
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Fills the list from the filter previews: previews.get(0) is the unfiltered image and
     * previews.get(i + 1) the preview of filter i.
     */
    public final void setPreviews(List<Bitmap> previews, String originalName) {
        adapter.items.clear();
        adapter.items.add(new FilterItem(previews.get(0), originalName, false));
        adapter.items.add(new FilterItem(null, null, true));
        for (int i = 1; i < previews.size(); i++) {
            String name = i - 1 < FILTER_NAMES.length ? FILTER_NAMES[i - 1] : String.valueOf(i);
            adapter.items.add(new FilterItem(previews.get(i), name, false));
        }
        adapter.notifyDataSetChanged();
    }

    public final boolean isExpanded() {
        return getVisibility() == VISIBLE;
    }

    public final void collapse() {
        setVisibility(GONE);
    }

    /** Leaves only the row at position selected. */
    public final void setSelected(int position) {
        for (int i = 0; i < adapter.items.size(); i++) {
            if (adapter.items.get(i).selected && i != position) {
                adapter.setItemSelected(i, Boolean.FALSE);
            }
        }
        if (position >= 0 && position < adapter.items.size()) {
            adapter.setItemSelected(position, Boolean.TRUE);
            recyclerView.scrollToPosition(position);
        }
    }
}
