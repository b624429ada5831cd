/*
 * Sends events to the owner's sink with code 3, as a bundle holding the name, the timestamp and
 * the caller's params bundle.
 */
package analytics;

import android.os.Bundle;

public final class ParamEventListener implements r6.a_2.a_3
{
    public final EventRelay owner;

    public ParamEventListener(final EventRelay owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void a(final String origin, final String name, final Bundle params, final long timestamp)
    {
        // Drops any event with a null origin or with a name in EventFilter.excludedEvents.
        if(origin != null && !EventFilter.excludedEvents.contains(name)) {
            final Bundle data = new Bundle();
            data.putString("name", name);
            data.putLong("timestampInMillis", timestamp);
            data.putBundle("params", params);
            ((q8.d_2) owner.sink).a(3, data);
        }
    }
}
