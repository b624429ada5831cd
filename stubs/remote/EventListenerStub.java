// Stand-in: Google Mobile Ads app event listener binder stub (internal)
package remote;

public abstract class EventListenerStub {
    public abstract void onEvent(String name, String data);
}
