// Stand-in: Room RoomOpenHelper; the real helper drives the obfuscated delegate callbacks
package l1;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class c0_2 extends RoomOpenHelper {
    public c0_2(k_2 configuration, a_2 delegate, String identityHash, String legacyHash) {
        super(configuration.configuration, delegate, identityHash, legacyHash);
    }

    /** RoomOpenHelper.Delegate */
    public abstract static class a_2 extends RoomOpenHelper.Delegate {
        public a_2(int version) {
            super(version);
        }

        /** createAllTables */
        public abstract void a(p1.a_2 db);

        /** dropAllTables */
        public abstract void b(p1.a_2 db);

        /** onCreate */
        public void c() {
        }

        /** onOpen */
        public abstract void d(p1.a_2 db);

        /** onPostMigrate */
        public void e() {
        }

        /** onPreMigrate */
        public void f(p1.a_2 db) {
        }

        /** onValidateSchema */
        public abstract b_2 g(p1.a_2 db);

        @Override
        protected void createAllTables(SupportSQLiteDatabase db) {
            a(new q1.a_2(db));
        }

        @Override
        protected void dropAllTables(SupportSQLiteDatabase db) {
            b(new q1.a_2(db));
        }

        @Override
        protected void onCreate(SupportSQLiteDatabase db) {
            // The database handle is dropped here, unlike Room's Delegate, which passes it to
            // onCreate.
            c();
        }

        @Override
        protected void onOpen(SupportSQLiteDatabase db) {
            d(new q1.a_2(db));
        }

        @Override
        protected void onPreMigrate(SupportSQLiteDatabase db) {
            f(new q1.a_2(db));
        }

        @Override
        protected void onPostMigrate(SupportSQLiteDatabase db) {
            // The database handle is dropped here too, although Room passes it to onPostMigrate.
            e();
        }

        @Override
        protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            return g(new q1.a_2(db));
        }
    }

    /** RoomOpenHelper.ValidationResult */
    public static class b_2 extends RoomOpenHelper.ValidationResult {
        public b_2(boolean isValid, String expectedFoundMsg) {
            super(isValid, expectedFoundMsg);
        }
    }
}
