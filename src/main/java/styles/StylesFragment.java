/*
 * Builds a scrollable vertical column of phrase rows in code, with no layout file. onCreateView
 * makes only the empty column, and onViewCreated fills it, so list must already be set when
 * onViewCreated runs. A tap writes the phrase into the host editor's text field, has the editor
 * update the phrase, then hides the fragment container.
 */
package styles;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

/**
 * Editor tab with ready-made phrases. It opens instead of any other tab while the sticker has no
 * text; the optional "subtitle_id" argument is a string resource shown above the list. A tap puts
 * the phrase on the sticker.
 */
public final class StylesFragment extends Fragment {
    /**
     * Shown in this order, one row per phrase.
     */
    public static final String[] PHRASES = {"Hello!", "Thank you", "Good morning", "Good night",
            "Love you", "Happy birthday!", "Congratulations!", "See you soon", "OK", "LOL"};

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
        // The cast throws unless the host is an EditorActivity.
        EditorActivity activity = (EditorActivity) requireActivity();
        // Converts 12 dp to pixels for this screen's density, for example 12 px at density 1.0 and
        // 36 px at 3.0, rounded to whole pixels for setPadding.
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics()));
        Bundle args = getArguments();
        // getInt returns 0 for a missing key, so 0 means no subtitle; any other value is used as a
        // string resource id.
        if (args != null && args.getInt("subtitle_id") != 0) {
            TextView subtitle = new TextView(activity);
            subtitle.setText(args.getInt("subtitle_id"));
            subtitle.setGravity(Gravity.CENTER);
            subtitle.setPadding(padding, padding, padding, padding);
            list.addView(subtitle);
        }
        for (String phrase : PHRASES) {
            TextView item = new TextView(activity);
            item.setText(phrase);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, padding, padding, padding);
            // The lambda captures this row's phrase, so each row writes its own text.
            item.setOnClickListener(v -> {
                activity.binding.phraseEditText.setText(phrase);
                activity.updatePhrase();
                activity.hideFragmentContainer();
            });
            // Rows fill the column's width, so the whole width is tappable and the centred text
            // sits in the middle.
            list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
