// Stand-in: sqlite SupportSQLiteDatabase as the generated Room code sees it; wraps the real database
package p1;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class a_2 {
    public final SupportSQLiteDatabase db;

    public a_2(SupportSQLiteDatabase db) {
        this.db = db;
    }
}
