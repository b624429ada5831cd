// Stand-in: Firebase HeartBeatResult base (user agent and used dates)
package heartbeat;

import java.util.List;

public abstract class HeartBeatInfo {
    public abstract String getUserAgent();

    public abstract List<String> getUsedDates();
}
