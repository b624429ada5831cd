// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class q2_2 {
    public static final q2_2 a = new q2_2();
}
