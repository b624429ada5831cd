package adapters;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obrara.animatext.stickers_maker.R;

import java.util.ArrayList;
import java.util.List;

import app.promo.ActionClickListener;
import colors.PickerColor;

/**
 * Horizontal row of colour swatches for the border tool. A tap hands the PickerColor to
 * selectionListener through ActionClickListener; a selected swatch shows its inner dot.
 */
public final class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ColorClickListener selectionListener;
    public ArrayList<PickerColor> colors = new ArrayList<>();

    public final void setColors(List<PickerColor> colors) {
        this.colors = new ArrayList<>(colors);
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same swatch item as the colour picker's recent-colour row.
        return new app.picker.ColorAdapter().onCreateViewHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        app.picker.ColorAdapter.ColorViewHolder viewHolder = (app.picker.ColorAdapter.ColorViewHolder) holder;
        PickerColor color = colors.get(position);
        int margin = viewHolder.context.getResources().getDimensionPixelSize(R.dimen.margin_medium);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        params.leftMargin = margin;
        params.rightMargin = position == colors.size() - 1 ? margin : 0;
        viewHolder.binding.container.setLayoutParams(params);
        int value = Color.parseColor(color.color);
        viewHolder.binding.outline.setBackgroundColor(value);
        viewHolder.binding.innerColor.setBackgroundColor(value);
        viewHolder.binding.innerColor.setVisibility(color.selected ? View.VISIBLE : View.INVISIBLE);
        viewHolder.itemView.setOnClickListener(new ActionClickListener(selectionListener, color, 1));
    }

    @Override
    public final int getItemCount() {
        return colors.size();
    }

    /** Receives the tapped colour; its implementor must also be what ActionClickListener expects. */
    public interface ColorClickListener {
    }
}
