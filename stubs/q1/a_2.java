// Stand-in: sqlite-framework FrameworkSQLiteDatabase; execSQL on the real database
package q1;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class a_2 extends p1.a_2 {
    public a_2(SupportSQLiteDatabase db) {
        super(db);
    }

    /** execSQL */
    public void j(String sql) {
        db.execSQL(sql);
    }
}
