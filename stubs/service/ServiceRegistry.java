// Stand-in: Google Mobile Ads service registry (internal); launcher opens nothing
package service;

import android.content.Context;

public final class ServiceRegistry {
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();

    public final Launcher launcher = new Launcher();

    public static final class Launcher {
        public void launch(Context context, String name, String extras, Object sessionId) {
        }
    }
}
