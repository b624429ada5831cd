// Stand-in: Room RoomDatabase (2.4 generated-code shape) over the real Room 2.3.0 RoomDatabase
package l1;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class b0_2 extends RoomDatabase {
    /** The open database (the real mDatabase), as the generated onOpen stores it. */
    public volatile p1.a_2 a;
    /** Open callbacks (mCallbacks); the app registers none, so it stays null. */
    public List<b_2> f;

    /** createOpenHelper */
    public abstract p1.b_2 e(k_2 configuration);

    /** createInvalidationTracker */
    public abstract s_2 d();

    /** getRequiredTypeConverters */
    public Map<Class<?>, List<Class<?>>> h() {
        return Collections.emptyMap();
    }

    /** getAutoMigrations (Room 2.4); Room 2.3.0 takes migrations from the builder only. */
    public List<m1.b_2> f() {
        return Collections.emptyList();
    }

    /** getRequiredAutoMigrationSpecs (Room 2.4); unused by Room 2.3.0. */
    public Set<Class<? extends m1.a_2>> g() {
        return Collections.emptySet();
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        return e(new k_2(configuration)).helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return d();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return h();
    }

    @Override
    public void clearAllTables() {
        throw new UnsupportedOperationException("clearAllTables is not generated for this database");
    }

    /** internalInitInvalidationTracker */
    public void l(p1.a_2 db) {
        internalInitInvalidationTracker(db.db);
    }

    /** assertNotMainThread */
    public void b() {
        assertNotMainThread();
    }

    /** beginTransaction */
    public void c() {
        beginTransaction();
    }

    /** setTransactionSuccessful */
    public void o() {
        setTransactionSuccessful();
    }

    /** endTransaction */
    public void k() {
        endTransaction();
    }

    /** begins a transaction (the Room 2.4 auto-close lambda's internalBeginTransaction) */
    public void j() {
        beginTransaction();
    }

    /** query(roomQuery) */
    public Cursor n(d0 query) {
        return query(query.query);
    }

    /** RoomDatabase.Callback */
    public abstract static class b_2 {
        /** onOpen */
        public void a(p1.a_2 db) {
        }
    }

    /** RoomDatabase.Builder */
    public static class a_2<T extends RoomDatabase> {
        public final Builder<T> builder;
        /** allowMainThreadQueries */
        public boolean h;

        public a_2(Builder<T> builder) {
            this.builder = builder;
        }

        /** addMigrations */
        public a_2<T> a(m1.b_2... migrations) {
            builder.addMigrations(migrations);
            return this;
        }

        /** build */
        public T b() {
            if (h) {
                builder.allowMainThreadQueries();
            }
            return builder.build();
        }
    }
}
