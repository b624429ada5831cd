// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class p2_2 {
    public static final p2_2 a = new p2_2();
}
