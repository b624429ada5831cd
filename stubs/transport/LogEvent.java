// Stand-in: Firebase Transport EventInternal (an event to send; nothing is sent)
package transport;

public class LogEvent {
}
