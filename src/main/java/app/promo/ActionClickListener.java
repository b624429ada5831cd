/*
 * One click handler serves two unrelated actions, chosen by type. Type 0 opens the store page for
 * an AdAppInfo's package from an Activity. Any other value applies a tapped PickerColor to the
 * border tool. The store path tries the market: scheme first, then the https page, and finally a
 * short toast, treating ActivityNotFoundException as failure each time. The colour path marks the
 * entries whose colour string matches, refreshes the colour adapter and writes the parsed colour
 * into the border settings.
 */
package app.promo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.wasticker.face_stickers.ui.widget.editor.border_tool.EditorBorderTool;

import app.editor.listeners.BorderToolHandler;
import app.editor.overlay.BorderOverlay;
import adapters.ColorAdapter;
import colors.PickerColor;
import selection.ColorSelectionListener;
import promo.AdAppInfo;

public final class ActionClickListener implements View.OnClickListener {
    // 0 => open the store page of a promoted app, otherwise => border colour selection
    public final int type;
    public final Object target;
    public final Object item;

    /**
     * For type 0, target must be an Activity and item an AdAppInfo. Otherwise they must be a
     * ColorSelectionListener and a PickerColor, or onClick throws ClassCastException.
     */
    public ActionClickListener(Object target, Object item, int type) {
        this.type = type;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                Activity activity = (Activity) target;
                String pkg = ((AdAppInfo) item).packageName;
                Intent myIntent = new Intent(Intent.ACTION_VIEW);
                // A null packageName falls back to this app's own package, so the link then opens
                // this app's store page.
                myIntent.setData(Uri.parse("market://details?id=" + (pkg == null ? activity.getPackageName() : pkg)));
                boolean marketOk = false;
                try {
                    activity.startActivity(myIntent);
                    marketOk = true;
                } catch (ActivityNotFoundException e) {
                }
                // The same intent is reused with only its data replaced, so the web page is tried
                // only after the market scheme failed.
                if (!marketOk) {
                    myIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + (pkg == null ? activity.getPackageName() : pkg)));
                    boolean webOk = false;
                    try {
                        activity.startActivity(myIntent);
                        webOk = true;
                    } catch (ActivityNotFoundException e) {
                    }
                    if (!webOk) {
                        try {
                            // Any exception from building or showing the toast is ignored, so this
                            // step never ends the click with an error.
                            Toast.makeText(activity, activity.getString(R.string.no_market_app), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                        }
                    }
                }
                break;
            default:
                ColorAdapter.ColorClickListener clickListener = (ColorAdapter.ColorClickListener) target;
                PickerColor pc = (PickerColor) item;
                // target must be both a ColorAdapter.ColorClickListener and a
                // ColorSelectionListener whose borderTool is an EditorBorderTool; otherwise a
                // ClassCastException is thrown.
                EditorBorderTool borderTool = (EditorBorderTool) ((ColorSelectionListener) clickListener).borderTool;
                // Selection uses exact string equality, so "#FF0000" and "#ff0000" are treated as
                // different colours and the entry stays unselected.
                for (int i = 0; i < borderTool.colorAdapter.colors.size(); i++) {
                    ((PickerColor) borderTool.colorAdapter.colors.get(i)).selected = ((PickerColor) borderTool.colorAdapter.colors.get(i)).color.equals(pc.color);
                }
                // Hands the updated list back to setColors.
                borderTool.colorAdapter.setColors(borderTool.colorAdapter.colors);

                String color = pc.color;
                BorderOverlay.BorderColorParam borderSettings = ((BorderToolHandler) borderTool.listener).borderSettings;
                // When borderSettings is null the selection still changes but no colour is
                // applied. Color.parseColor throws IllegalArgumentException for a string it cannot
                // parse.
                if (borderSettings != null) borderSettings.setIntValue(Color.parseColor(color));
                break;
        }
    }
}
