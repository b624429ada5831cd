package e0;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.data.db.model.Pack;
import com.obrara.animatext.stickers_maker.ui.MainActivity;

import sticker.StickerPackFragment;

/**
 * The app's own "add to WhatsApp" task (kept under this name), posted 300 ms after the pack
 * screen asked the provider to reset: the pack's stickers are validated and, when valid, the
 * enable-pack intent goes out with request code 200, whose result MainActivity handles.
 */
public final class a_2 implements Runnable {
    public final StickerPackFragment fragment;
    public final int kind;

    public a_2(StickerPackFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The screen may have gone during the delay.
        if (!fragment.z()) {
            return;
        }
        Pack pack = fragment.viewModel.selectedPack.d();
        if (pack == null) {
            return;
        }
        String error = fragment.validateStickers();
        if (error == null || !error.isEmpty()) {
            Toast.makeText(fragment.b0(), error != null ? error : fragment.w(R.string.failed_to_load_sticker_data), Toast.LENGTH_LONG).show();
            return;
        }
        MainActivity activity = (MainActivity) fragment.a0();
        Intent intent = activity.createEnableIntent(String.valueOf(pack.pid), pack.name);
        try {
            activity.startActivityForResult(intent, 200);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.add_pack_fail_prompt_update_whatsapp, Toast.LENGTH_LONG).show();
        }
    }
}
