/*
 * Hands a new ParamEventListener to bus.b and keeps the sink that this listener sends to.
 */
package analytics;

public final class EventRelay {

    public final l8.a_2.b_2 sink;
    public EventRelay(final r6.a_2 bus, final l8.a_2.b_2 sink) {
        this.sink = sink;
        bus.b(new ParamEventListener(this));
    }
}
