/*
 * Builds the border editing panel: a 0–100 width seek bar, a color picker button, an eyedropper
 * button and a horizontal list of ten preset colors. The constructor inflates the layout, binds
 * each required child in turn and throws with the name of the first one missing. Only when all
 * five are found does it wire the adapter and listeners. Seek bar drags flow through
 * BorderSeekBarListener to the handler stored in listener, color taps go through the adapter's
 * selection listener, and refreshColors refills the same preset list.
 */
package com.obrara.wasticker.face_stickers.ui.widget.editor.border_tool;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import colors.PickerColor;

import com.google.android.material.imageview.ShapeableImageView;
import com.obrara.animatext.stickers_maker.R;

import clicks.ToolClickListener;

import borderbinding.WidgetEditorBorderToolBinding;

import selection.ColorSelectionListener;

import eyedropper.EyedropperClickListener;

import adapters.ColorAdapter;

import java.util.ArrayList;
import java.util.List;

public class EditorBorderTool extends LinearLayout {
    public static final int DEFAULT_INDEX = 0;
    public Context context;

    /**
     * BorderSeekBarListener reads this on every user drag: while it is null, drags are dropped,
     * and any value that is set must be a BorderToolHandler.
     */
    public BorderToolListener listener;

    public WidgetEditorBorderToolBinding binding;
    public ColorAdapter colorAdapter;

    /**
     * getColorList reuses this list, so the adapter receives this same instance on every fill.
     */
    public ArrayList<PickerColor> colorList = new ArrayList<>();

    public EditorBorderTool(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.widget_editor_border_tool, this, false);
        addView(view);

        // Bind the required children; fail with the id of the first missing one
        int missingId = R.id.border_seekbar;
        AppCompatSeekBar borderSeekBar = ViewBindings.findChildViewById(view, R.id.border_seekbar);
        if (borderSeekBar != null) {
            missingId = R.id.color_choosing_bar;
            LinearLayout colorChoosingBar = ViewBindings.findChildViewById(view, R.id.color_choosing_bar);
            if (colorChoosingBar != null) {
                missingId = R.id.color_picker_btn;
                ShapeableImageView colorPickerBtn = ViewBindings.findChildViewById(view, R.id.color_picker_btn);
                if (colorPickerBtn != null) {
                    missingId = R.id.eyedropper_btn;
                    FrameLayout eyedropperBtn = ViewBindings.findChildViewById(view, R.id.eyedropper_btn);
                    if (eyedropperBtn != null) {
                        missingId = R.id.recycler_color;
                        RecyclerView recyclerColor = ViewBindings.findChildViewById(view, R.id.recycler_color);
                        if (recyclerColor != null) {
                            // The binding is created only after all five lookups succeed, so none
                            // of its child fields is null.
                            binding = new WidgetEditorBorderToolBinding((LinearLayout) view, borderSeekBar, colorChoosingBar, colorPickerBtn, eyedropperBtn, recyclerColor);
                            colorAdapter = new ColorAdapter();

                            ((RecyclerView) binding.recyclerColor).setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                            ((RecyclerView) binding.recyclerColor).setAdapter(colorAdapter);
                            // Fills the adapter with the ten presets right away, so the bar shows
                            // colors before any refresh.
                            colorAdapter.setColors(getColorList());

                            ((AppCompatSeekBar) binding.borderSeekBar).setMax(100);

                            ((AppCompatSeekBar) binding.borderSeekBar).setOnSeekBarChangeListener(new BorderSeekBarListener(this));

                            ((ShapeableImageView) binding.colorPickerBtn).setOnClickListener(new ToolClickListener(this, 3));

                            colorAdapter.selectionListener = new ColorSelectionListener(this, 3);

                            ((FrameLayout) binding.eyedropperBtn).setOnClickListener(EyedropperClickListener.INSTANCE);
                            // Returning here skips the throw below, which is reached only when a
                            // lookup fails.
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private List<PickerColor> getColorList() {
        // Clearing first stops repeated calls from stacking duplicates, so the list holds exactly
        // ten entries after each call.
        colorList.clear();
        // %08x writes the ARGB int as eight lowercase hex digits with alpha first, so 0x80FF0000
        // becomes #80ff0000; negative ints print in two's complement, not with a minus sign.
        colorList.add(new PickerColor(String.format("#%08x", ContextCompat.getColor(context, R.color.white))));
        colorList.add(new PickerColor(String.format("#%08x", ContextCompat.getColor(context, R.color.black))));
        colorList.add(new PickerColor(String.format("#%08x", ContextCompat.getColor(context, R.color.jasper))));
        colorList.add(new PickerColor(String.format("#%08x", ContextCompat.getColor(context, R.color.old_gold))));
        colorList.add(new PickerColor(String.format("#%08x", ContextCompat.getColor(context, R.color.green_peas))));
        colorList.add(new PickerColor(String.format("#%08x", ContextCompat.getColor(context, R.color.turquoise_blue))));
        colorList.add(new PickerColor(String.format("#%08x", ContextCompat.getColor(context, R.color.cornflower))));
        colorList.add(new PickerColor(String.format("#%08x", ContextCompat.getColor(context, R.color.crocus_purple))));
        colorList.add(new PickerColor(String.format("#%08x", ContextCompat.getColor(context, R.color.french_rose))));
        colorList.add(new PickerColor(String.format("#%08x", ContextCompat.getColor(context, R.color.macaroni_and_cheese))));
        return colorList;
    }

    public final void refreshColors() {
        // Re-reads each color resource through the context and hands the refilled list to the
        // adapter.
        colorAdapter.setColors(getColorList());
    }

    public void setListener(BorderToolListener listener) {
        this.listener = listener;
    }

    /**
     * Because this sets progress in code, BorderSeekBarListener sees fromUser false and leaves the
     * feather parameter unchanged; the seek bar clamps values outside 0–100.
     */
    public void setSeekBarProgress(int progress) {
        ((AppCompatSeekBar) binding.borderSeekBar).setProgress(progress);
    }

    /**
     * Declares no methods; the seek bar listener casts whatever is set here to BorderToolHandler
     * to reach its feather settings.
     */
    public interface BorderToolListener {
    }
}
