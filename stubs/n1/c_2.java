// Stand-in: Room DBUtil
package n1;

import androidx.room.util.DBUtil;

public final class c_2 {
    /** dropFtsSyncTriggers */
    public static void a(p1.a_2 db) {
        DBUtil.dropFtsSyncTriggers(db.db);
    }
}
