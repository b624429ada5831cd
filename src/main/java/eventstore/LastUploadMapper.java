/*
 * Maps a one-row cursor to LastMetrics, pairing the stored last upload time in column 0 with the
 * time given at construction.
 */
package eventstore;

import android.database.Cursor;

import metrics.LastMetrics;

public final class LastUploadMapper implements EventStoreDatabase.DatabaseFunction {
    public final long startTimeMs;

    @Override public final Object apply(Object obj) {
        long nextMaxAgeMs = this.startTimeMs;
        Cursor cursor = (Cursor) obj;
        // Only the first row is read, which matches the LIMIT 1 query it is used with.
        cursor.moveToNext();
        return new LastMetrics(cursor.getLong(0), nextMaxAgeMs);
    }

    public LastUploadMapper(long nextMaxAgeMs) {
        this.startTimeMs = nextMaxAgeMs;
    }
}
