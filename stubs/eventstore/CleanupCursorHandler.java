// Stand-in: Firebase Transport event-store cleanup row reader; each (transport, count) row is recorded as dropped after max retries
package eventstore;

import android.database.Cursor;

import metrics.DroppedEvent;

public final class CleanupCursorHandler implements EventStoreDatabase.DatabaseFunction {
    public final EventStoreDatabase store;

    public CleanupCursorHandler(EventStoreDatabase store) {
        this.store = store;
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            store.recordDropped(cursor.getInt(0), DroppedEvent.Reason.MAX_RETRIES_REACHED, cursor.getString(1));
        }
        return null;
    }
}
