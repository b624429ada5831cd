/*
 * Single, lazily created repository that reads stickers by id or by pack id through the StickerDao
 * from AppDatabase.
 */
package app.repository;

import com.obrara.animatext.stickers_maker.data.db.AppDatabase;
import com.obrara.animatext.stickers_maker.data.db.dao.StickerDao;
import com.obrara.animatext.stickers_maker.data.db.model.Sticker;

import java.util.List;

public final class StickerRepository {
    public static StickerRepository instance;

    /**
     * The first call builds the repository and fetches the DAO from AppDatabase; later calls
     * return that same object.
     */
    public static StickerRepository getInstance() {
        if (instance == null) {
            instance = new StickerRepository();
        }
        return instance;
    }

    public StickerDao stickerDao = AppDatabase.getInstance().stickerDao();

    /**
     * Copied once from stickerDao at construction; the query methods use stickerDao.
     */
    public final StickerDao dao = stickerDao;

    public final Sticker getSticker(final int id) {
        return stickerDao.getById(id);
    }

    /**
     * getStickers and getStickersByPack both call getByPid with the pack id and return its list
     * unchanged.
     */
    public final List<Sticker> getStickers(final int packId) {
        return stickerDao.getByPid(packId);
    }

    public final List<Sticker> getStickersByPack(final int packId) {
        return stickerDao.getByPid(packId);
    }
}
