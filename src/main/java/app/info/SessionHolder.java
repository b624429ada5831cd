/*
 * Mutable holder for a session; it starts null with either constructor.
 */
package app.info;

public final class SessionHolder implements SessionSink {
    public Session session;

    public SessionHolder() {
        super();
    }

    public SessionHolder(SessionMarker marker) {
    }
}
