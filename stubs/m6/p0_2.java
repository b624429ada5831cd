// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class p0_2 {
    public static final p0_2 a = new p0_2();
}
