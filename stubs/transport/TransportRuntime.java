// Stand-in: Firebase Transport TransportRuntime (only its name is used, for the logger)
package transport;

public final class TransportRuntime {
}
