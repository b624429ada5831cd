/*
 * Reads the recently used colors, which are saved in private shared preferences as one
 * semicolon-separated string.
 */
package storage.colors;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SharedPrefsColorStore implements ColorStore {
    public static SharedPrefsColorStore instance;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public SharedPrefsColorStore(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("faceStickerSharedPreferences", 0);
        this.prefs = sharedPreferences;
        this.editor = this.prefs.edit();
    }

    public final List<String> getLastColors() {
        String string = this.prefs.getString("lastColors", "");
        ArrayList arrayList = new ArrayList();
        // An empty string would split into one empty element, so an empty list is returned
        // instead.
        if (string.isEmpty()) {
            return arrayList;
        }
        // For example, "a;b;" yields [a, b], since split drops trailing empty strings. The copy
        // into a new ArrayList makes the list growable.
        return new ArrayList(Arrays.asList(string.split(";")));
    }
}
