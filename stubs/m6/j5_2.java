// Stand-in: ML Kit telemetry message type (internal), a key of the encoder registry
package m6;

public final class j5_2 {
}
