package listeners;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.data.db.model.Pack;
import com.obrara.animatext.stickers_maker.ui.MainActivity;
import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

import consent.GdprSettingsFragment;
import drarevio.DrareVioFragment;
import prefs.Preferences;
import sticker.PackCallback;
import ui.pack.PackActionDialog;

/**
 * Kind 1: "edit pack" in the pack action dialog closes the dialog and opens the pack edit screen
 * with the pack's id, version, name and author. Kind 2: the editor's responsive icon turns
 * responsive text on or off. Kind 3: "delete analytics" in the GDPR settings clears the usage
 * counts the app records about the user.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DismissClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                PackActionDialog dialog = (PackActionDialog) target;
                Pack pack = ((PackCallback) dialog.holder).pack;
                MainActivity activity = (MainActivity) dialog.a0();
                dialog.l0(false, false);
                Bundle args = new Bundle();
                args.putInt("pid", pack.pid);
                args.putInt("version", pack.version);
                args.putString("name", pack.name);
                args.putString("author", pack.author);
                activity.showFragment(new DrareVioFragment(), args);
                return;
            }
            case 2: {
                EditorActivity activity = (EditorActivity) target;
                Boolean responsive = activity.viewModel.responsive.d();
                activity.viewModel.updateTextResponsive(responsive == null || !responsive);
                return;
            }
            default: {
                GdprSettingsFragment fragment = (GdprSettingsFragment) target;
                Preferences preferences = Preferences.getInstance(fragment.requireContext());
                preferences.sharedPreferences.edit()
                        .remove("StickerCreatedCount")
                        .remove("LastStickerCreated")
                        .remove("WhatsAppAddedCount")
                        .apply();
                Toast.makeText(fragment.requireContext(), R.string.analytics_data_deleted, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
