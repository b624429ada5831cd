/*
 * Deletes every event whose timestamp is older than a cutoff and returns how many rows were
 * removed. Before deleting, it counts those events per transport name and hands that cursor to a
 * callback built on the store.
 */
package eventstore;

import android.database.sqlite.SQLiteDatabase;

import java.util.Objects;

public final class DeleteOldEventsFunction implements EventStoreDatabase.DatabaseFunction {
    public final EventStoreDatabase store;
    public final long cutoffMs;

    @Override public final Object apply(Object obj) {
        EventStoreDatabase store = this.store;
        long oldestEventTimeMs = this.cutoffMs;
        SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) obj;
        Objects.requireNonNull(store);
        // Both statements share one argument array, so the count and the delete cover the same
        // rows. The count must run first, or it would find nothing.
        String[] whereArgs = {String.valueOf(oldestEventTimeMs)};
        EventStoreDatabase.readCursor(
            sqLiteDatabase.rawQuery(
                "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", whereArgs
            ), new com.applovin.exoplayer2.m.p(store)
        );
        // Returns the number of rows deleted, boxed as an Integer.
        return Integer.valueOf(
            sqLiteDatabase.delete(
                "events", "timestamp_ms < ?", whereArgs
            )
        );
    }

    public DeleteOldEventsFunction(EventStoreDatabase store, long cutoffMs) {
        this.store = store;
        this.cutoffMs = cutoffMs;
    }
}
