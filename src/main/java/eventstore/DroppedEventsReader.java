/*
 * Builds an event-store metrics snapshot. Cursor rows of transport name, reason code and count are
 * grouped per transport into the supplied map, and each group becomes a TransportEvents in the
 * builder. It then reads the last metrics upload time inside a transaction and computes storage
 * limits from page settings. It finishes by taking the next id from the store and returning an
 * EventStoreSnapshot built from the builder's fields.
 */
package eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import android.util.Log;
import metrics.DroppedEvent;
import metrics.EventStoreLimits;
import metrics.EventStoreSizeInfo;
import metrics.EventStoreSnapshot;
import metrics.LastMetrics;
import metrics.TransportEvents;

public final class DroppedEventsReader implements EventStoreDatabase.DatabaseFunction {
    public final EventStoreDatabase store;
    public final Map countsByTransport;
    public final EventStoreSnapshot.SnapshotBuilder builder;


    @Override public final Object apply(Object obj) {
        List dropEventList;
        EventStoreDatabase store = this.store;
        Map map = this.countsByTransport;
        EventStoreSnapshot.SnapshotBuilder bld = this.builder;
        Cursor cursor = (Cursor) obj;
        Objects.requireNonNull(store);
        EventStoreSizeInfo sizeInfo;
        DroppedEvent.Reason reason = DroppedEvent.Reason.REASON_UNKNOWN;
        while (cursor.moveToNext()) {
            long eventCount;
            String transport = cursor.getString(0);
            int reasonNumber = cursor.getInt(1);
            // Codes 0 through 6 map to fixed reasons, and any other code is logged and treated as
            // REASON_UNKNOWN, so an unknown code never stops the loop.
            switch (reasonNumber) {
                case 0:
                    reason = DroppedEvent.Reason.REASON_UNKNOWN;
                    break;
                case 1:
                    reason = DroppedEvent.Reason.MESSAGE_TOO_OLD;
                    break;
                case 2:
                    reason = DroppedEvent.Reason.CACHE_FULL;
                    break;
                case 3:
                    reason = DroppedEvent.Reason.PAYLOAD_TOO_BIG;
                    break;
                case 4:
                    reason = DroppedEvent.Reason.MAX_RETRIES_REACHED;
                    break;
                case 5:
                    reason = DroppedEvent.Reason.INVALID_PAYLOD;
                    break;
                case 6:
                    reason = DroppedEvent.Reason.SERVER_ERROR;
                    break;
                default:
                    Log.w("SQLiteEventStore", String.format("%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", reasonNumber));
                    reason = DroppedEvent.Reason.REASON_UNKNOWN;
            }
            eventCount = cursor.getLong(2);
            // Rows for the same transport are appended to one list, so a transport with three
            // reason rows yields three DroppedEvent entries.
            if (!map.containsKey(transport)) {
                map.put(transport, new ArrayList());
            }
            dropEventList = (List) map.get(transport);
            dropEventList.add(new DroppedEvent(eventCount, reason));
        }
        // Each group is wrapped in an unmodifiable view of its list, so TransportEvents cannot
        // change the counts through it.
        Iterator setIterator = map.entrySet().iterator();
        while (setIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) setIterator.next();
            int transportsCount = TransportEvents.DEFAULT_FLAG;
            dropEventList = new ArrayList();
            String transportName = (String) entry.getKey();
            List transportList = (List) entry.getValue();
            TransportEvents transport = new TransportEvents(transportName, Collections.unmodifiableList(transportList));
            bld.transportEvents.add(transport);
        }
        // The clock is read once, before the query, and passed to LastUploadMapper as the end time
        // paired with the stored upload time.
        long clockNow = store.clock.nowMs();
        SQLiteDatabase database = store.getDatabase();
        // endTransaction runs in finally so the transaction is closed even if the query throws;
        // that exception still propagates and no snapshot is returned.
        database.beginTransaction();
        LastMetrics lastMetrics = null;
        try {
            lastMetrics = (LastMetrics) EventStoreDatabase.readCursor(
                    database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]),
                    (EventStoreDatabase.DatabaseFunction) new LastUploadMapper(clockNow)
            );
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        bld.lastMetrics = lastMetrics;
        // Maximum page count times page size gives the byte limit, for example 1000 pages of 4096
        // bytes give 4,096,000.
        long maxSqliteCache = store.maxPageCount();
        long sqlitePageSize = (store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong());
        long requiredPageCount = maxSqliteCache * sqlitePageSize;
        // The maximum size comes from the shared default config, not from a per-store value.
        long maximumSize = EventStoreConfig.DEFAULTS.maxStorageBytes;
        sizeInfo = new EventStoreSizeInfo(new EventStoreLimits(requiredPageCount, maximumSize));
        bld.sizeInfo = sizeInfo;
        bld.nextId = store.nextId.get();
        return new EventStoreSnapshot(bld.lastMetrics, Collections.unmodifiableList(bld.transportEvents), bld.sizeInfo, bld.nextId);
    }

    public DroppedEventsReader(EventStoreDatabase store, Map countsByTransport, EventStoreSnapshot.SnapshotBuilder builder) {
        this.store = store;
        this.countsByTransport = countsByTransport;
        this.builder = builder;
    }
}
