// Stand-in: Google Mobile Ads remote full-screen ad (internal binder interface)
package app.info;

import android.os.RemoteException;

public interface RemoteService {
    remote.RemoteInfo getRemoteInfo() throws RemoteException;

    void attach(wrapper.ValueWrapper<?> activity, CallbackHolder callbacks) throws RemoteException;
}
