// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class q4_2 {
    public static final q4_2 a = new q4_2();
}
