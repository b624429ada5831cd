// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class s0_2 {
    public static final s0_2 a = new s0_2();
}
