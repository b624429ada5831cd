// Stand-in: Room RoomSQLiteQuery, wrapping a real pooled query
package l1;

import androidx.room.RoomSQLiteQuery;

public final class d0 extends p1.e_2 {
    public final RoomSQLiteQuery query;

    private d0(RoomSQLiteQuery query) {
        super(query);
        this.query = query;
    }

    /** acquire(sql, argumentCount) */
    public static d0 l(String sql, int argumentCount) {
        return new d0(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    /** release */
    public void v() {
        query.release();
    }
}
