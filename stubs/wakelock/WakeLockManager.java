// Stand-in: Firebase Transport monotonic clock provider (unused value)
package wakelock;

public class WakeLockManager {
}
