// Stand-in: Room SharedSQLiteStatement; acquire/release go through the real one
package l1;

import androidx.room.SharedSQLiteStatement;

public abstract class f0_2 extends SharedSQLiteStatement {
    public f0_2(b0_2 database) {
        super(database);
    }

    /** createQuery */
    public abstract String c();

    @Override
    protected String createQuery() {
        return c();
    }

    /** acquire */
    public p1.e_2 a() {
        return new p1.e_2(acquire());
    }

    /** release */
    public void d(p1.e_2 statement) {
        release((androidx.sqlite.db.SupportSQLiteStatement) statement.program);
    }
}
