// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class t0_2 {
    public static final t0_2 a = new t0_2();
}
