package app.download;

import com.obrara.animatext.stickers_maker.App;
import com.obrara.animatext.stickers_maker.data.db.model.Sticker;
import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

import java.util.List;

import app.editor2.BaseEditorActivity;
import logging.AppLogger;
import util.AppContextHolder;
import app.webpreview.FrameCapturer;

/**
 * Runnable whose work depends on its kind: 0 removes the stickers, configurations and files of the
 * listed packs and then the packs themselves, 1 updates the editor's text contrast color, any other
 * kind reports the frame capture progress to the editor.
 */
public final class BackgroundTask implements Runnable {

    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        // target must match kind: PackDownloader for 0, BaseEditorActivity for 1, FrameCapturer
        // otherwise; a mismatch throws ClassCastException.
        switch (kind) {
            case 0: {
                PackDownloader packDownloader = (PackDownloader) target;


                // Get a list with all ids of packs to remove from database
                List<Integer> list = App.adIdsA.get();
                List<Integer> list2 = App.adIdsB.get();
                // Merges both id lists into the second one; an id present in both is visited
                // twice.
                list2.addAll(list);


                for (Integer i : list2) {
                    // If listing stickers fails, this pack row is kept and the next id is tried.
                    try {
                        List<Sticker> stickers = packDownloader.stickerRepo.getStickers(i);
                        for (Sticker sticker : stickers) {
                            // A failing sticker doesn't stop the others, and the pack row is still
                            // deleted afterwards.
                            try {
                                // Remove stickers and configs from database
                                packDownloader.stickerRepo.stickerDao.deleteById(sticker.sid);
                                packDownloader.configRepo.deleteConfiguration(sticker.cid);
                                // Remove the real file
                                AppContextHolder.deleteFile("pack" + i.intValue() + "_" + sticker.sid + ".webp");
                                AppContextHolder.deleteFile("pack" + i.intValue() + "_" + sticker.sid + ".png");
                            } catch (Exception e) {
                                AppLogger.logger.error("failed to remove sticker or config: " + e, new Object[0]);
                            }
                        }

                        packDownloader.packRepo.packDao.deleteById(i);
                    } catch (Exception e) {
                        AppLogger.logger.error("failed to remove pack: " + e, new Object[0]);
                    }
                }

                list2.clear();
                break;
            }


            case 1: {
                BaseEditorActivity baseEditorActivity = (BaseEditorActivity) target;
                baseEditorActivity.setTextContrastColor();
                break;
            }
            default:
                FrameCapturer frameCapturer = (FrameCapturer) target;
                ((EditorActivity) frameCapturer.host).showProgress(frameCapturer.frameDurations.size() * 100 / frameCapturer.captureFps);
                break;
        }
    }

    public BackgroundTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
