/*
 * Keeps the app's counters in one private shared-preferences file through a single lazily built
 * instance; from and getStore return that same instance typed as the base store, so every caller
 * reads and writes one file.
 */
package prefs;

import android.content.Context;

import storage.PrefsStore;

/**
 * The app's settings, one instance per process. openCount counts app starts for the app-open ad,
 * openEditorCount counts editor openings for the interstitial.
 */
public final class Preferences extends PrefsStore {
    private static final String NAME = "stickersMakerPreferences";
    private static final String OPEN_COUNT = "openCount";
    private static final String OPEN_EDITOR_COUNT = "openEditorCount";

    private static Preferences instance;

    private Preferences(Context context) {
        super(context.getSharedPreferences(NAME, Context.MODE_PRIVATE));
    }

    /**
     * Synchronized so two threads cannot both see null and build two instances. The application
     * context is preferred because the instance lives for the whole process; the given context is
     * used only when that is null.
     */
    public static synchronized Preferences getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new Preferences(app != null ? app : context);
        }
        return instance;
    }

    public static PrefsStore from(Context context) {
        return getInstance(context);
    }

    public static PrefsStore getStore(Context context) {
        return getInstance(context);
    }

    /**
     * Reads 0 until a count has been stored.
     */
    public int getOpenCount() {
        return getInt(OPEN_COUNT);
    }

    public void setOpenCount(int count) {
        putInt(OPEN_COUNT, count);
    }

    public int getOpenEditorCount() {
        return getInt(OPEN_EDITOR_COUNT);
    }
}
