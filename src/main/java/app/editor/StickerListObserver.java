/*
 * Serves as both a LiveData observer and an activity-result callback, with the observer branch
 * picked by actionId. 0 reloads the sticker image of EditStickerDialog, 1 refreshes
 * WebTextPresenter's rotation, and any other id lays out the sticker grid of StickerPackFragment.
 * The grid branch switches between a filled state and an empty state, styles the WhatsApp button
 * according to exportPending set by PackObserver, and caps additions at 30 stickers.
 * onActivityResult finishes the camera flow started in EditorActionClickListener by loading the
 * captured temp file into ImageSelectionFragment.
 */
package app.editor;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.data.db.model.Sticker;
import com.obrara.animatext.stickers_maker.data.model.animation.RotationAngle;

import java.util.List;

import images.ImageLoader;
import app.imageselection.ImageSelectionFragment;
import sticker.StickerAdapter;
import sticker.StickerPackFragment;
import app.editor2.WebTextPresenter;

public final class StickerListObserver implements Observer, ActivityResultCallback {

    public final Object target;
    public final int actionId;

    public StickerListObserver(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onChanged(Object p0) {
        switch (actionId) {
            case 0: {
                // The emitted value is ignored and the path comes from the view model's current
                // sticker, which must be non-null here.
                ImageLoader.load(((EditStickerDialog) target).binding.stickerImage, ((EditStickerDialog) target).viewModel.sticker.resultFileSource);
                return;
            }
            case 1: {
                RotationAngle angle = (RotationAngle) p0;
                // Null angles are skipped, and the presenter refreshes without receiving the
                // value.
                if (angle != null) {
                    ((WebTextPresenter) target).updateRotationAngle();
                }
                return;
            }
            default: {
                List<Sticker> stickers = (List<Sticker>) p0;
                int bits = StickerPackFragment.INITIAL_INDEX;

                // isEmpty is called on the emitted value, so the observed data must emit a list,
                // empty or not, never null.
                if (!stickers.isEmpty()) {
                    ((StickerPackFragment) target).binding.emptyView.setVisibility(View.GONE);
                    ((StickerPackFragment) target).binding.whatsAppButton.setVisibility(View.VISIBLE);
                    ((StickerPackFragment) target).binding.emptyText.setVisibility(View.GONE);
                    ((StickerPackFragment) target).binding.stickerCountText.setVisibility(View.VISIBLE);
                    ((StickerPackFragment) target).binding.stickerList.setVisibility(View.VISIBLE);
                    // When exportPending is true the button is left untouched here. Otherwise it
                    // is tinted green, labelled and enabled.
                    if (!((StickerPackFragment) target).exportPending) {
                        ef.a_2.a.a("show whatsapp", new Object[0]);
                        // DrawableCompat.wrap lets setTint work on older API levels, and the
                        // wrapped drawable is then set back as the background.
                        Drawable drawable = androidx.core.graphics.drawable.DrawableCompat.wrap(((StickerPackFragment) target).binding.whatsAppButton.getBackground());
                        androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, ((StickerPackFragment) target).getResources().getColor(R.color.btn_green));
                        ((StickerPackFragment) target).binding.whatsAppButton.setBackground(drawable);
                        ((StickerPackFragment) target).binding.whatsAppButton.setText(R.string.add_to_whats_app);
                        ((StickerPackFragment) target).binding.whatsAppButton.setEnabled(true);
                    }

                    ((StickerPackFragment) target).binding.addStickerButton.setVisibility(View.VISIBLE);
                    ef.a_2.a.a("displayStickerList: %s", stickers.size());
                    // The count picks the plural form, and the count and 30 fill the format
                    // arguments. With 12 stickers the quantity and the first argument are 12 and
                    // the second argument is 30.
                    String quantityString = ((StickerPackFragment) target).getResources().getQuantityString(R.plurals.plurals_sticker, stickers.size(), stickers.size(), 30);
                    ((StickerPackFragment) target).binding.stickerCountText.setText(quantityString);
                    // Three columns, vertical, not reversed; a new layout manager and adapter are
                    // created on every emission.
                    GridLayoutManager manager = new GridLayoutManager(((StickerPackFragment) target).b0(), 3, RecyclerView.VERTICAL, false);
                    ((StickerPackFragment) target).binding.stickerList.setLayoutManager(manager);
                    StickerAdapter adapter = new StickerAdapter(stickers, ((StickerPackFragment) target));
                    ((StickerPackFragment) target).binding.stickerList.setAdapter(adapter);
                    // A pack holds at most 30 stickers
                    if (stickers.size() >= 30) {
                        ((StickerPackFragment) target).binding.addStickerButton.setVisibility(View.GONE);
                    } else {
                        ((StickerPackFragment) target).binding.addStickerButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    ((StickerPackFragment) target).binding.stickerCountText.setVisibility(View.GONE);
                    ((StickerPackFragment) target).binding.stickerList.setVisibility(View.GONE);
                    // The empty state marks the WhatsApp button as added and hides it along with
                    // the add button, whatever exportPending holds.
                    ef.a_2.a.a("hide whatsapp hideWithStickers", new Object[0]);
                    ((StickerPackFragment) target).markAddedToWhatsApp();
                    ((StickerPackFragment) target).binding.addStickerButton.setVisibility(View.GONE);
                    ((StickerPackFragment) target).binding.emptyView.setVisibility(View.VISIBLE);
                    ((StickerPackFragment) target).binding.whatsAppButton.setVisibility(View.GONE);
                    ((StickerPackFragment) target).binding.emptyText.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public final void onActivityResult(Object p0) {
        int i = ImageSelectionFragment.DEFAULT_OPTION;
        ActivityResult result = (ActivityResult) p0;
        // A cancelled capture, or no temp file, leaves the selection unchanged.
        if (result.getResultCode() == Activity.RESULT_OK && ((ImageSelectionFragment) target).tempFile != null) {
            ImageSelectionFragment fragment = ((ImageSelectionFragment) target);
            // selectedImageUri receives a plain file path rather than a content URI, and
            // loadBackground is given that path.
            fragment.selectedImageUri = fragment.tempFile.getAbsolutePath();
            ((ImageSelectionFragment) target).loadBackground(((ImageSelectionFragment) target).selectedImageUri);
        }
    }
}
