/*
 * Holds the state that EditStickerDialog loads for one sticker: repository singletons, the loaded
 * pack, sticker and configuration, the ids, name and author from the arguments, live data for the
 * sticker and for load errors, and whether the pack has room to duplicate.
 */
package app.editor;

import androidx.lifecycle.r;
import androidx.lifecycle.ViewModel;

import com.obrara.animatext.stickers_maker.data.db.model.Configuration;
import com.obrara.animatext.stickers_maker.data.db.model.Pack;
import com.obrara.animatext.stickers_maker.data.db.model.Sticker;

import app.repository.ConfigurationRepository;
import app.repository.PackRepository;
import app.repository.StickerRepository;

public final class EditStickerViewModel extends ViewModel {

    public final PackRepository packRepository = PackRepository.getInstance();
    public final StickerRepository stickerRepository  = StickerRepository.getInstance();
    public final ConfigurationRepository configurationRepository = ConfigurationRepository.getInstance();
    public Pack pack;
    public Sticker sticker;

    public Configuration configuration;
    public int stickerId;
    public int packId;
    public String stickerName;
    public String author;

    public r<Sticker> stickerLiveData = new r<>();
    public r<Boolean> errorLiveData = new r<>();
    /**
     * Stays true until the dialog counts the pack's stickers.
     */
    public boolean canAddStickers = true;

    /**
     * Reloads the pack by the sticker's pid instead of using the cached pack, raises its version
     * by one (3 becomes 4) and saves it. The sticker must already be loaded.
     */
    public final void incrementPackVersion() {
        Pack pack1 = packRepository.getPack(sticker.pid);
        pack1.version++;
        packRepository.savePack(pack1);
    }
}
