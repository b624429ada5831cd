package helpers;

import com.obrara.animatext.stickers_maker.data.db.AppDatabase;

/**
 * Gives the screen that holds it access to the app's Room database.
 */
public final class DatabaseHelper {

    public final AppDatabase getDatabase() {
        return AppDatabase.getInstance();
    }
}
