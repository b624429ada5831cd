// Stand-in: Google Mobile Ads AppEventListener (name, data)
package events;

public interface EventListener {
    void onEvent(String name, String data);
}
