// Stand-in: Firebase Transport SynchronizationException (lock timeout)
package locking;

public class TimeoutException extends RuntimeException {
    public TimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
