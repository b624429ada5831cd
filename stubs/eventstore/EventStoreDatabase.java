// Stand-in: Firebase Transport SQLiteEventStore; no database is opened (the app never logs through it)
package eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import encoding.StringBytes;
import metrics.DroppedEvent;

/**
 * Opens no SQLite database, unlike SQLiteEventStore: getDatabase throws, queries find nothing and
 * dropped events are not recorded.
 */
public class EventStoreDatabase implements Synchronizer {
    public static final StringBytes EMPTY_STRING = new StringBytes("proto");
    public static final StringBytes DEFAULT_STRING_BYTES = EMPTY_STRING;

    public final scheduling.Clock clock = new scheduling.Clock();
    public final EventStoreConfig config = EventStoreConfig.DEFAULTS;
    public final AtomicLong nextId = new AtomicLong();

    public interface DatabaseFunction {
        Object apply(Object input);
    }

    public static final class Metadata {
        public final String name;
        public final String value;

        public Metadata(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    /** Applies the function to the cursor and always closes it. */
    public static Object readCursor(Cursor cursor, DatabaseFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public static Object forEachRow(Cursor cursor, DatabaseFunction function) {
        return readCursor(cursor, function);
    }

    public SQLiteDatabase getDatabase() {
        throw new IllegalStateException("The transport event store is not available");
    }

    /**
     * Always zero, where the real store asks SQLite for its page count.
     */
    public long maxPageCount() {
        return 0;
    }

    public Long getContextId(SQLiteDatabase database, logevents.EventContext context) {
        return null;
    }

    public List<StoredEvent> queryEvents(SQLiteDatabase database, logevents.EventContext context, int limit) {
        return new ArrayList<>();
    }

    public void recordDropped(long eventId, DroppedEvent.Reason reason, String transportName) {
    }
}
