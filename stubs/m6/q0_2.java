// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class q0_2 {
    public static final q0_2 a = new q0_2();
}
