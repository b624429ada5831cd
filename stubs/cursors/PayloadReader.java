// Stand-in: Firebase Transport SQLiteEventStore blob joiner (concatenates column 0 of every row)
package cursors;

import android.database.Cursor;

import java.io.ByteArrayOutputStream;

import eventstore.EventStoreDatabase;

public final class PayloadReader {
    public static final EventStoreDatabase.DatabaseFunction JOIN_BLOBS = input -> {
        Cursor cursor = (Cursor) input;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (cursor.moveToNext()) {
            byte[] chunk = cursor.getBlob(0);
            out.write(chunk, 0, chunk.length);
        }
        return out.toByteArray();
    };
}
