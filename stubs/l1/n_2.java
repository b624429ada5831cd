// Stand-in: Room EntityInsertionAdapter; binding and insert go through the real one
package l1;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class n_2 extends EntityInsertionAdapter<Object> {
    public n_2(b0_2 database) {
        super(database);
    }

    /** createQuery */
    public abstract String c();

    /** bind(statement, entity) */
    public abstract void e(p1.e_2 statement, Object entity);

    @Override
    protected String createQuery() {
        return c();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        e(new p1.e_2(statement), entity);
    }

    /** insert(entity) */
    public void f(Object entity) {
        insert(entity);
    }
}
