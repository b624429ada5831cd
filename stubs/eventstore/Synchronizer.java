// Stand-in: Firebase Transport EventStore (persist); keeps nothing
package eventstore;

public interface Synchronizer {
    default void persist(transport.EventContext context, transport.LogEvent event) {
    }
}
