// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class q3_2 {
    public static final q3_2 a = new q3_2();
}
