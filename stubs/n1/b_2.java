// Stand-in: Room CursorUtil
package n1;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class b_2 {
    /** getColumnIndexOrThrow */
    public static int a(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
