// Stand-in: Firebase UserAgentPublisher-style source of the user agent
package heartbeat;

import com.google.android.gms.tasks.Task;

public interface UserAgentSource {
    Task<String> getUserAgent();
}
