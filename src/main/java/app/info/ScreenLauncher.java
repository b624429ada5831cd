/*
 * A trigger that, when fired, asks the service registry's launcher to launch with the stored
 * context, the client name, the settings extras as a string and the session id.
 */
package app.info;

import android.content.Context;

public final class ScreenLauncher implements Trigger {
    public final Context context;
    public final ClientInfo config;
    public final RequestSettings settings;
    public final Session session;

    @Override
    public final void fire() {
        Context context = this.context;
        service.ServiceRegistry.INSTANCE
                .launcher
                .launch(context, this.config.name, this.settings.extras.toString(), this.session.id);
    }

    public ScreenLauncher(Context context, ClientInfo config, RequestSettings settings, Session session) {
        this.context = context;
        this.config = config;
        this.settings = settings;
        this.session = session;
    }
}
