/*
 * Loads a pack and its stickers from the repositories, sets each sticker's hasError from checks on
 * its stored files, and chooses a scroll position from the static pendingAction. pendingAction and
 * defaultScrollIndex are static, so every instance shares them. loadStickers sets pendingAction
 * back to NONE after each load.
 */
package sticker;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.r;

import com.bumptech.glide.integration.webp.WebpImage;
import com.obrara.animatext.stickers_maker.data.db.model.Configuration;
import com.obrara.animatext.stickers_maker.data.db.model.Pack;
import com.obrara.animatext.stickers_maker.data.db.model.Sticker;

import app.repository.ConfigurationRepository;
import app.repository.PackRepository;
import app.repository.StickerRepository;
import logging.AppLogger;
import util.AppContextHolder;

import java.util.List;

public final class StickerPackViewModel extends f0_2 {
    public enum PendingAction {NONE, EDIT, CREATE, DELETE, DUPLICATE, THUMBNAIL}
    public static PendingAction pendingAction = PendingAction.NONE;

    /**
     * Target row used after EDIT or THUMBNAIL; starts at -1.
     */
    public static int defaultScrollIndex = -1;
    public final StickerRepository stickerRepository = StickerRepository.getInstance();
    public final PackRepository packRepository = PackRepository.getInstance();
    public final ConfigurationRepository configurationRepository = ConfigurationRepository.getInstance();

    public r<List<Sticker>> stickers = new r<>();
    public r<Pack> selectedPack = new r<>();
    /**
     * Refers to the same object as selectedPack.
     */
    public final r<Pack> pack = selectedPack;
    public r<Integer> scrollPositionData = new r<>(-1);

    public void loadStickers(int pid) {
        selectedPack.j(packRepository.getPack(pid));
        List<Sticker> stickersFromDb = stickerRepository.getStickers(pid);
        for (Sticker sticker : stickersFromDb) {
            // configuration.color.background is dereferenced outside the try below, so an
            // exception here is not caught by it and stops the whole load.
            Configuration configuration = configurationRepository.getConfiguration(sticker.cid);
            AppLogger.logger.debug("configuration: %s", configuration);
            sticker.backgroundColor = configuration.color.background.hex;

            // validate
            String resultUri = sticker.resultFileSource;
            // A sticker counts as valid only if its webp data is under 512000 bytes, exactly 512
            // by 512, has more than one frame and a duration of at most 10000, and the png beside
            // it is at most 51200 bytes. Any read or decode exception also marks an error. For
            // example, a 512x512 webp with one frame gets hasError true.
            boolean hasError = true;
            try {
                byte[] webpData = AppContextHolder.readBytes(resultUri);
                if (webpData.length < 512000) {
                    WebpImage webpImage = WebpImage.create(webpData);
                    if (!(webpImage.getWidth() != 512 || webpImage.getHeight() != 512
                            || webpImage.getFrameCount() <= 1 || webpImage.getDuration() > 10000)) {
                        // String.replace swaps every ".webp" in the path, not only the one in the
                        // extension.
                        String previewUri = resultUri.replace(".webp", ".png");
                        byte[] previewData = AppContextHolder.readBytes(previewUri);
                        if (previewData.length <= 51200) hasError = false;
                    }
                }
            } catch (Exception e) {
                AppLogger.logger.error("failed to validate sticker file: " + e);
                hasError = true;
            }

            sticker.hasError = hasError;
        }
        stickers.j(stickersFromDb);
        // CREATE and DUPLICATE target the last sticker, so 5 stickers give 4 and an empty list
        // gives -1. DELETE targets 0, and NONE leaves scrollPositionData untouched.
        switch (pendingAction) {
            case CREATE:
            case DUPLICATE:
                scrollPositionData.j(stickers.d().size() - 1);
                break;
            case EDIT:
            case THUMBNAIL:
                scrollPositionData.j(defaultScrollIndex);
                break;
            case DELETE:
                scrollPositionData.j(0);
                break;
        }
        AppLogger.logger.debug("checkScrollPosition with action: %s, value: %s", pendingAction, scrollPositionData.d());
        pendingAction = PendingAction.NONE;
    }

    /**
     * Reloads using the pid of the pack already selected; without one it does nothing.
     */
    public void refresh() {
        if (selectedPack.d() != null) {
            loadStickers(selectedPack.d().pid);
        }
    }
}
