/*
 * Builds a bottom bar with a border button and a feather button. The constructor inflates the
 * layout and looks up both buttons. If either is missing it throws NullPointerException naming
 * that id; otherwise it wraps them in a BorderFeatherNavBinding. It then clears their selection
 * and attaches an EditorClickListener with code 2 and a ToolbarClickListener with code 3. The host
 * supplies a BorderFeatherListener through setListener.
 */
package com.obrara.wasticker.face_stickers.ui.widget.editor.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.obrara.animatext.stickers_maker.R;

import app.info.BorderFeatherNavBinding;

import app.language.EditorClickListener;
import app.language.ToolbarClickListener;

import views.ViewFinder;

public class EditorBorderFeatherBottomNav extends LinearLayout {

    public BorderFeatherListener listener;
    public BorderFeatherNavBinding binding;
    public static final int NO_SELECTION = 0;

    public EditorBorderFeatherBottomNav(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching so it can be added explicitly as this layout's child on the
        // next line.
        View view = inflater.inflate(R.layout.widget_editor_border_feather_bottom_nav, this, false);
        addView(view);

        // Look up each required child; the id of the first missing one is reported
        int missingId = R.id.border_btn;
        LinearLayout borderBtn = (LinearLayout) ViewFinder.find(view, R.id.border_btn);
        if (borderBtn != null) {
            missingId = R.id.feather_btn;
            LinearLayout featherBtn = (LinearLayout) ViewFinder.find(view, R.id.feather_btn);
            if (featherBtn != null) {
                binding = new BorderFeatherNavBinding((LinearLayout) view, borderBtn, featherBtn);
                resetSelection();

                ((LinearLayout) binding.borderBtn).setOnClickListener(new EditorClickListener(this, 2));

                ((LinearLayout) binding.featherBtn).setOnClickListener(new ToolbarClickListener(this, 3));
                // Returning here skips the throw below, which is reached only when a lookup
                // returned null.
                return;
            }
        }
        // The id set just before the failed lookup is turned into its resource name for the
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Needs binding, so it is only valid once the constructor has found both buttons.
     */
    public final void resetSelection() {
        ((LinearLayout) binding.borderBtn).setSelected(false);
        ((LinearLayout) binding.featherBtn).setSelected(false);
    }

    public interface BorderFeatherListener {
        void onItemSelected(int itemId);

        /**
         * The default forwards to onItemSelected, so an implementer only has to provide that one
         * method.
         */
        default void onNavItemSelected(int itemId) {
            onItemSelected(itemId);
        }
    }

    public void setListener(BorderFeatherListener listener) {
        this.listener = listener;
    }
}
