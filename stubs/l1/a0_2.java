// Stand-in: Room's Room entry point; databaseBuilder through the real Room
package l1;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public final class a0_2 {
    /** databaseBuilder */
    public static <T extends RoomDatabase> b0_2.a_2<T> a(Context context, Class<T> klass, String name) {
        return new b0_2.a_2<>(Room.databaseBuilder(context, klass, name));
    }
}
