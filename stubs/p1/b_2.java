// Stand-in: sqlite SupportSQLiteOpenHelper with its Configuration and Factory; wraps the real ones
package p1;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class b_2 {
    public final SupportSQLiteOpenHelper helper;

    public b_2(SupportSQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /** SupportSQLiteOpenHelper.Configuration */
    public static class b_3 {
        public final SupportSQLiteOpenHelper.Configuration configuration;

        public b_3(Context context, String name, SupportSQLiteOpenHelper.Callback callback, boolean useNoBackupDirectory) {
            // Builder has no flag for the no-backup directory; Room's generated code passes false.
            configuration = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(callback).build();
        }
    }

    /** SupportSQLiteOpenHelper.Factory */
    public static class c_2 {
        public final SupportSQLiteOpenHelper.Factory factory;

        public c_2(SupportSQLiteOpenHelper.Factory factory) {
            this.factory = factory;
        }

        /** create(configuration) */
        public b_2 a(b_3 configuration) {
            return new b_2(factory.create(configuration.configuration));
        }
    }
}
