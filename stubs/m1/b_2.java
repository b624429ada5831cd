// Stand-in: Room Migration; the real migrate calls a()
package m1;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class b_2 extends Migration {
    public b_2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    /** migrate */
    public abstract void a(p1.a_2 database);

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        a(new q1.a_2(database));
    }
}
