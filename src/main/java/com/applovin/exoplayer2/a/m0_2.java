/*
 * Loads up to a configured number of stored events and attaches their metadata. Events of the
 * requested category come first, and other categories fill any space left. One query then reads
 * the metadata rows for all chosen ids, o0_2 groups them by id, and each event with metadata is
 * replaced by a rebuilt record. invoke is separate and picks a_2.K or a_2.v by kind.
 */
package com.applovin.exoplayer2.a;

import android.database.sqlite.SQLiteDatabase;

import com.applovin.exoplayer2.l.p;
import com.applovin.exoplayer2.m.o_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import logevents.EventContext;
import logevents.LogEvent;
import eventstore.EventRecord;
import eventstore.EventStoreDatabase;
import eventstore.StoredEvent;
import eventtypes.EventCategory;

public final class m0_2 implements p.a_2, EventStoreDatabase.DatabaseFunction {
    public final int c;
    public final Object d;
    public final Object e;

    @Override
    public final Object apply(Object input) {
        EventStoreDatabase store = (EventStoreDatabase) this.d;
        EventContext context = (EventContext) e;
        SQLiteDatabase database = (SQLiteDatabase) input;
        // The ArrayList casts below require queryEvents to return an ArrayList, because events
        // from the other categories are appended to this same list.
        List<StoredEvent> list = store.queryEvents(database, context, store.config.getLimit());
        EventCategory[] categories = EventCategory.values();
        int i = 0;
        // Fills the remaining limit with events of the other categories.
        for (EventCategory category : categories) {
            if (category != context.getCategory()) {
                int limit = store.config.getLimit();
                ArrayList<StoredEvent> events = (ArrayList) list;
                int remaining = limit - events.size();
                // Example: a limit of 100, with 70 events in the requested category and 20 in the
                // next, leaves 10 for the one after; at zero the loop stops.
                if (remaining <= 0) {
                    break;
                }
                events.addAll(store.queryEvents(database, context.withCategory(category), remaining));
            }
        }
        HashMap map = new HashMap<>();
        // The ids are joined with commas, so events 4, 7 and 9 give "event_id IN (4,7,9)".
        StringBuilder builder = new StringBuilder("event_id IN (");
        ArrayList<StoredEvent> events;
        while (true) {
            events = (ArrayList) list;
            if (i >= events.size()) {
                break;
            }
            builder.append(events.get(i).getId());
            if (i < events.size() - 1) {
                builder.append(',');
            }
            i++;
        }
        StringBuilder selection = builder.append(')');
        // Columns are requested as id, name, value, the order in which o0_2 reads them by index.
        EventStoreDatabase.forEachRow(database.query("event_metadata", new String[]{"event_id", "name", "value"},
                selection.toString(), null, null, null, null), new o0_2(map));
        ListIterator<StoredEvent> iterator = events.listIterator();
        while (iterator.hasNext()) {
            StoredEvent event = iterator.next();
            // Events with no metadata rows keep their stored record unchanged.
            if (!map.containsKey(event.getId())) {
                continue;
            }
            LogEvent.Builder eventBuilder = event.getLogEvent().toBuilder();
            for (EventStoreDatabase.Metadata metadata : (Set<EventStoreDatabase.Metadata>) map.get(event.getId())) {
                eventBuilder.addMetadata(metadata.name, metadata.value);
            }
            long id = event.getId();
            EventContext eventContext = event.getContext();
            LogEvent logEvent = eventBuilder.build();
            // Replacing through the iterator keeps each event at its position, so the order set by
            // the queries above survives.
            iterator.set(new EventRecord(id, eventContext, logEvent));
        }
        // This is the same list that events points to, now holding the rebuilt records.
        return list;
    }

    public m0_2(Object first, Object second, int kind) {
        c = kind;
        d = first;
        e = second;
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 0 reads e as an Exception for a_2.K; any other kind reads it as o_2 for a_2.v.
        switch (c) {
            case 0:
                a_2.K((b_2.a_2) d, (Exception) e, (b_2) listener);
                return;
            default:
                a_2.v((b_2.a_2) d, (o_2) e, (b_2) listener);
                return;
        }
    }
}
