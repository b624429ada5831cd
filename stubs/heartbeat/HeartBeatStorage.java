// Stand-in: Firebase HeartBeatInfoStorage; records nothing
package heartbeat;

import android.content.Context;

public final class HeartBeatStorage {
    public HeartBeatStorage(Context context, String persistenceKey) {
    }

    /**
     * Stores nothing, unlike the real storage, which writes SharedPreferences.
     */
    public void storeHeartBeat(long timeMillis, String userAgent) {
    }
}
