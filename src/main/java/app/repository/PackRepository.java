/*
 * Single, lazily created repository that reads a Pack by id and writes packs back through the
 * PackDao from AppDatabase.
 */
package app.repository;

import com.obrara.animatext.stickers_maker.data.db.AppDatabase;
import com.obrara.animatext.stickers_maker.data.db.dao.PackDao;
import com.obrara.animatext.stickers_maker.data.db.model.Pack;

public final class PackRepository {
    public static PackRepository instance;

    /**
     * The first call builds the repository, which also fetches the DAO from AppDatabase. Later
     * calls return the same object.
     */
    public static PackRepository getInstance() {
        if (instance == null) {
            instance = new PackRepository();
        }
        return instance;
    }

    public PackDao packDao = AppDatabase.getInstance().packDao();

    /**
     * Copied once from packDao at construction, so it does not follow later assignments to
     * packDao.
     */
    public final PackDao dao = packDao;

    public final Pack getPack(final int id) {
        return packDao.getById(id);
    }

    /**
     * savePack, update and updatePack all make the same DAO update call with the given pack.
     */
    public final void savePack(final Pack pack) {
        packDao.update(pack);
    }

    public final void update(final Pack pack) {
        packDao.update(pack);
    }

    public final void updatePack(final Pack pack) {
        packDao.update(pack);
    }
}
