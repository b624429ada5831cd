/*
 * A single LiveData observer class whose branch is chosen by actionId. 0 reports a sticker load
 * failure in EditStickerDialog, 1 refreshes WebTextPresenter's text phrase, 2 replaces the image
 * list of ImageSelectionFragment's adapter, and any other id renders a Pack in
 * StickerPackFragment. The Pack branch shortens the name and author for display and checks whether
 * every installed WhatsApp app has whitelisted the pack. It stores the answer in exportPending,
 * which StickerListObserver reads when it styles the WhatsApp button.
 */
package app.editor;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.data.db.model.Pack;

import java.util.List;

import app.imageadapter.ImageSelectionAdapter;
import app.imageselection.ImageSelectionFragment;
import sticker.StickerPackFragment;
import app.editor2.WebTextPresenter;
import sticker.assets.PackageUtils;

public final class PackObserver implements Observer {

    public final Object target;
    public final int actionId;

    public PackObserver(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onChanged(Object p0) {
        switch (actionId) {
            case 0: {
                int i = EditStickerDialog.DEFAULT_CODE;
                // The emitted value is ignored; any change on the observed data shows the failure
                // toast.
                Toast.makeText(((EditStickerDialog) target).b0(), ((EditStickerDialog) target).w(R.string.failed_to_load_sticker_data), Toast.LENGTH_SHORT).show();
                return;
            }
            case 1: {
                String media = (String) p0;
                // A null string is skipped, and the value itself is not passed to the presenter.
                if (media != null) {
                    ((WebTextPresenter) target).updateTextPhrase();
                }
                return;
            }
            case 2: {
                List images = (List) p0;
                ImageSelectionAdapter adapter = ((ImageSelectionFragment) target).adapter;
                // Clearing and then adding keeps the adapter's own list instance, and
                // notifyDataSetChanged redraws every row.
                adapter.items.clear();
                adapter.items.addAll(images);
                adapter.notifyDataSetChanged();
                return;
            }
            default: {
                Pack pack = (Pack) p0;
                int i = StickerPackFragment.INITIAL_INDEX;
                if (pack != null) {
                    String name;
                    // Names longer than 15 characters are cut to 15 plus two dots, so Funny
                    // Animals Collection becomes Funny Animals C.. while a name of exactly 15
                    // stays whole. name must be non-null.
                    if (pack.name.length() > 15) {
                        StringBuilder sb = new StringBuilder();
                        String k = pack.name.substring(0, 15);
                        sb.append(k);
                        sb.append("..");
                        name = sb.toString();
                    } else {
                        name = pack.name;
                    }
                    String author;
                    // Authors follow the same rule with a limit of 20 characters, and author must
                    // be non-null too.
                    if (pack.author.length() > 20) {
                        StringBuilder sb = new StringBuilder();
                        String k = pack.author.substring(0, 20);
                        sb.append(k);
                        sb.append("..");
                        author = sb.toString();
                    } else {
                        author = pack.author;
                    }
                    ((StickerPackFragment) target).binding.nameText.setText(name);
                    ((StickerPackFragment) target).binding.authorText.setText(author);
                    boolean available;
                    Context applicationContext = ((StickerPackFragment) target).b0();
                    // The pack id, as a string, is the identifier checked against each WhatsApp
                    // package.
                    String identifier = pack.pid + "";

                    // Whitelisted only when every installed WhatsApp app reports the pack
                    try {
                        if (PackageUtils.isWhatsAppInstalled(applicationContext)) {
                            available = true;
                            List<String> whatsappApps = PackageUtils.getWhatsAppPackages(applicationContext);
                            // If WhatsApp counts as installed but the package list is empty, the
                            // loop never runs and available stays true.
                            for (String aS : whatsappApps) {
                                if (!PackageUtils.isWhitelisted(applicationContext, identifier, aS)) {
                                    available = false;
                                    break;
                                }
                            }
                        } else {
                            available = false;
                        }
                    } catch (Exception e) {
                        // Any exception from the checks counts as not whitelisted.
                        available = false;
                    }
                    ((StickerPackFragment) target).exportPending = available;
                    ef.a_2.a.a("checkWhatsApp: %s", available);
                    // When the pack is whitelisted, the WhatsApp button is marked as added right
                    // away.
                    if (((StickerPackFragment) target).exportPending) {
                        ef.a_2.a.a("hide whatsapp because isWhitelisted");
                        ((StickerPackFragment) target).markAddedToWhatsApp();
                    }
                }
            }
        }
    }
}
