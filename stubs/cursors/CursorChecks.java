// Stand-in: Firebase Transport SQLiteEventStore row check (true when the cursor has a row)
package cursors;

import android.database.Cursor;

import eventstore.EventStoreDatabase;

public final class CursorChecks {
    public static final EventStoreDatabase.DatabaseFunction HAS_ROW =
            input -> Boolean.valueOf(((Cursor) input).getCount() > 0);
}
