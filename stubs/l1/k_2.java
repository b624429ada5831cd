// Stand-in: Room DatabaseConfiguration, read through the real one
package l1;

import android.content.Context;

import androidx.room.DatabaseConfiguration;

public final class k_2 {
    /** sqliteOpenHelperFactory */
    public final p1.b_2.c_2 a;
    /** context */
    public final Context b;
    /** name */
    public final String c;
    public final DatabaseConfiguration configuration;

    public k_2(DatabaseConfiguration configuration) {
        this.configuration = configuration;
        this.a = new p1.b_2.c_2(configuration.sqliteOpenHelperFactory);
        this.b = configuration.context;
        this.c = configuration.name;
    }
}
