/*
 * Binds a list of PickerColor swatches to a row of colour cells. Each cell is spaced so that six
 * swatches share the screen width. The outline and inner views both take the swatch colour, and
 * the inner view is shown only for the selected swatch. A click hands the adapter's listener and
 * the swatch to a ColorClickListener. onCreateViewHolder looks up both image views and throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.picker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.h_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.obrara.animatext.stickers_maker.R;

import colors.PickerColor;

import databinding.ItemColorPickerBinding;

import views.ViewFinder;

import java.util.ArrayList;

public final class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public OnColorClickListener listener;
    /**
     * A raw list whose elements onBindViewHolder casts to PickerColor, so any other element type
     * fails at bind time with a ClassCastException.
     */
    public ArrayList colors = new ArrayList();

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder viewHolder = (ColorViewHolder) holder;
        PickerColor color = (PickerColor) colors.get(position);
        int count = colors.size();
        OnColorClickListener clickListener = listener;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Equal gap between the six swatches once the side margins are taken off the screen width
        int spacing = (viewHolder.context.getResources().getDisplayMetrics().widthPixels
                - viewHolder.context.getResources().getDimensionPixelSize(R.dimen.margin_medium) * 4
                - viewHolder.context.getResources().getDimensionPixelSize(R.dimen.icon_size_30) * 6) / 5;
        // The first cell gets only the medium margin on its left. Every other cell gets the
        // computed gap, and the last cell also gets the medium margin on its right; with a single
        // item, no right margin is set. For example, width 1080, margin 16 and icon 30 give
        // (1080-64-180)/5 = 167 px.
        if (position == 0) {
            params.leftMargin = viewHolder.context.getResources().getDimensionPixelSize(R.dimen.margin_medium);
        } else {
            params.leftMargin = spacing;
            if (position == count - 1) {
                params.rightMargin = viewHolder.context.getResources().getDimensionPixelSize(R.dimen.margin_medium);
            }
        }
        ((FrameLayout) viewHolder.binding.container).setLayoutParams(params);
        ((ShapeableImageView) viewHolder.binding.outline).setBackgroundColor(Color.parseColor(color.color));
        ((ShapeableImageView) viewHolder.binding.innerColor).setBackgroundColor(Color.parseColor(color.color));
        // The outline is always coloured, and only the visibility of the inner fill marks the
        // selected swatch. INVISIBLE keeps the fill's space, so the cell size does not change.
        if (color.selected) {
            ((ShapeableImageView) viewHolder.binding.innerColor).setVisibility(View.VISIBLE);
        } else {
            ((ShapeableImageView) viewHolder.binding.innerColor).setVisibility(View.INVISIBLE);
        }
        // A new click listener is created on every bind and captures the current listener and
        // swatch, so a recycled view reports the colour it now shows.
        viewHolder.itemView.setOnClickListener(new ColorClickListener(clickListener, color));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = h_2.c(parent, R.layout.item_color_picker, parent, false);
        FrameLayout layout = (FrameLayout) view;
        // missingId starts at inner_color and moves to outline once inner_color is found, so the
        // exception names the first required view that is absent.
        int missingId = R.id.inner_color;
        ShapeableImageView innerColor = (ShapeableImageView) ViewFinder.findChildViewById(view, R.id.inner_color);
        if (innerColor != null) {
            missingId = R.id.outline;
            ShapeableImageView outline = (ShapeableImageView) ViewFinder.findChildViewById(view, R.id.outline);
            if (outline != null) {
                ItemColorPickerBinding binding = new ItemColorPickerBinding(layout, layout, innerColor, outline);
                return new ColorViewHolder(parent.getContext(), binding);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getItemCount() {
        return this.colors.size();
    }

    /**
     * Keeps the parent's context for resource lookups while binding, along with the binding of the
     * item's views.
     */
    public static final class ColorViewHolder extends RecyclerView.ViewHolder {
        public Context context;
        public ItemColorPickerBinding binding;

        public ColorViewHolder(Context context, ItemColorPickerBinding binding) {
            super((FrameLayout) binding.root);
            this.context = context;
            this.binding = binding;
        }
    }

    /**
     * Declares no methods. ColorClickListener casts the listener to ColorPickerClickListener, so
     * the object assigned to the adapter must be of that type.
     */
    public interface OnColorClickListener {
    }
}
