package fonts;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.obrara.animatext.stickers_maker.data.model.FontItem;
import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

import java.util.List;

/**
 * Editor tab listing the fonts; a tap applies the font to the sticker text.
 */
public final class FontsFragment extends Fragment {
    public LinearLayout list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        return scroll;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EditorActivity activity = (EditorActivity) requireActivity();
        FontItem current = activity.viewModel.font.d();
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics()));
        List<FontItem> fonts = com.bumptech.glide.f_2.c();
        for (FontItem font : fonts) {
            TextView item = new TextView(activity);
            item.setText(font.name);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, padding, padding, padding);
            Typeface typeface = null;
            try {
                typeface = ResourcesCompat.getFont(activity, font.fontFamily);
            } catch (RuntimeException e) {
                // Keeps the default typeface when the font resource cannot be loaded.
            }
            if (typeface != null) {
                item.setTypeface(typeface);
            }
            item.setSelected(current != null && current.name.equals(font.name));
            item.setOnClickListener(v -> {
                activity.viewModel.updateFont(font.name);
                for (int i = 0; i < list.getChildCount(); i++) {
                    list.getChildAt(i).setSelected(list.getChildAt(i) == v);
                }
            });
            list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
