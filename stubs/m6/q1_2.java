// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class q1_2 {
    public static final q1_2 a = new q1_2();
}
