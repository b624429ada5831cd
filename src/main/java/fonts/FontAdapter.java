/*
 * RecyclerView adapter that builds each cell in code as a centred TextView, shows each FontItem's
 * name in that font and tracks the selected font by name. A tap updates selectedFont, rebinds all
 * cells so the old mark clears, then calls the picker's onFontSelected.
 */
package fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obrara.animatext.stickers_maker.data.model.FontItem;

import java.util.List;

/**
 * Grid cells of the font picker: each font's name in its own typeface; the selected one is
 * marked and a tap tells the picker.
 */
public final class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<FontItem> fonts;
    public final Context context;
    public final FontPickerFragment listener;
    /**
     * Compared by name with FontItem.name; null matches no cell.
     */
    public String selectedFont;

    public FontAdapter(List<FontItem> fonts, Context context, FontPickerFragment listener, String selectedFont) {
        this.fonts = fonts;
        this.context = context;
        this.listener = listener;
        this.selectedFont = selectedFont;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView cell = new TextView(parent.getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // 12 dp turned into pixels for the screen density and truncated, e.g. 36 px at density 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, parent.getResources().getDisplayMetrics());
        cell.setPadding(padding, padding, padding, padding);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FontItem font = fonts.get(position);
        TextView cell = (TextView) holder.itemView;
        cell.setText(font.name);
        Typeface typeface = null;
        try {
            typeface = ResourcesCompat.getFont(context, font.fontFamily);
        } catch (RuntimeException e) {
            // The default typeface stays when the font resource can't be loaded.
        }
        cell.setTypeface(typeface);
        // Recomputed on every bind, so after a tap only cells whose name equals selectedFont stay
        // selected.
        cell.setSelected(font.name.equals(selectedFont));
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedFont = font.name;
                // Rebinding every cell is what clears the mark on the previously chosen font.
                notifyDataSetChanged();
                listener.onFontSelected(font.name);
            }
        });
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }
}
