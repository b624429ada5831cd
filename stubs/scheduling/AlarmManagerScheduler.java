// Stand-in: Firebase Transport AlarmManagerScheduler; schedules nothing
package scheduling;

import android.content.Context;

public class AlarmManagerScheduler extends Clock {
    public AlarmManagerScheduler(Context context, eventstore.Synchronizer eventStore, SchedulingConfig config) {
    }
}
