/*
 * Bridges an activity hook to a remote service. Response info is fetched from the remote side, and
 * showing an activity passes it, wrapped, to the remote attach call together with the shared
 * callback holder. A RemoteException from either remote call is logged and not rethrown.
 */
package app.info;

import android.app.Activity;
import android.os.RemoteException;

public final class ActivityHook extends hooks.ActivityHookBase {
    public final RemoteService remote;
    /**
     * The same holder instance is handed to every attach call; setListener only replaces the
     * listener field on it.
     */
    public final CallbackHolder callbacks = new CallbackHolder();

    public ActivityHook(RemoteService remote) {
        this.remote = remote;
    }

    @Override
    public final response.ResponseInfo getResponseInfo() {
        // If the remote call fails, adapter stays null and a ResponseInfo is still built around
        // that null.
        remote.RemoteInfo adapter = null;
        try {
            adapter = this.remote.getRemoteInfo();
        } catch (RemoteException e) {
            RemoteLog.logError("#007 Could not call remote method.", e);
        }

        return new response.ResponseInfo(adapter);
    }

    @Override
    public final void setListener(com.google.gson.internal.k_2 delegate) {
        this.callbacks.listener = delegate;
    }

    @Override
    public final void show(Activity activity) {
        try {
            this.remote.attach(new wrapper.ValueWrapper<>(activity), this.callbacks);
        } catch (RemoteException e) {
            RemoteLog.logError("#007 Could not call remote method.", e);
        }
    }
}
