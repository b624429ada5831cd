/*
 * Single, lazily created repository that reads and deletes stored configurations by id through the
 * ConfigurationDao from AppDatabase.
 */
package app.repository;

import com.obrara.animatext.stickers_maker.data.db.AppDatabase;
import com.obrara.animatext.stickers_maker.data.db.dao.ConfigurationDao;
import com.obrara.animatext.stickers_maker.data.db.model.Configuration;

public final class ConfigurationRepository {
    public static ConfigurationRepository instance;

    /**
     * Creates the repository on the first call and returns that same object afterwards. Creating
     * it also fetches the DAO from AppDatabase.
     */
    public static ConfigurationRepository getInstance() {
        if (instance == null) {
            instance = new ConfigurationRepository();
        }
        return instance;
    }

    public ConfigurationDao configurationDao = AppDatabase.getInstance()
            .configurationDao();

    /**
     * dao is copied from configurationDao when the object is built, so assigning configurationDao
     * later leaves dao unchanged. The methods below use configurationDao.
     */
    public final ConfigurationDao dao = configurationDao;

    public final Configuration getConfiguration(final int id) {
        return configurationDao.getById(id);
    }

    public final void deleteConfiguration(final int id) {
        configurationDao.deleteById(id);
    }
}
