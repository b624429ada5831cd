// Stand-in: Firebase HeartBeatController interface (flushHeartBeats)
package heartbeat;

import com.google.android.gms.tasks.Task;

public interface HeartBeatFlusher {
    Task<Void> flushHeartBeats();
}
