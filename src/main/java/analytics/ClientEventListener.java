/*
 * Passes events whose name is in the owner's allowedEvents on to the owner's sink with code 2. The
 * bundle it sends holds only the chosen name, under the key "events".
 */
package analytics;

import android.os.Bundle;

import androidx.activity.n_2;

import k6.u6_2;

public final class ClientEventListener implements r6.a_2.a_3 {
    public final AllowedEventsTracker owner;

    public ClientEventListener(final AllowedEventsTracker owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void a(final String origin, final String name, final Bundle params, final long timestamp) {
        // The set starts empty after construction, so this check blocks every event until names
        // are added.
        if(!owner.allowedEvents.contains(name)) return;
        final Bundle data = new Bundle();
        u6_2 excluded = EventFilter.excludedEvents;

        // Use the raw name when no converted name is returned.
        String eventName = n_2.c(name);
        if(eventName == null) {
            eventName = name;
        }
        data.putString("events", eventName);
        ((q8.d_2) owner.sink).a(2, data);
    }
}
