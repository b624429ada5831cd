// Stand-in: Firebase components Subscriber/EventHandler
package events;

public interface EventSource {
    interface EventListener {
        void onEvent(EventItem event);
    }
}
