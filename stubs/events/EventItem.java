// Stand-in: Firebase components Event (a published event)
package events;

public class EventItem {
}
