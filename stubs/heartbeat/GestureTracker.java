// Stand-in: Firebase HeartBeatConsumer (marker)
package heartbeat;

public interface GestureTracker {
}
