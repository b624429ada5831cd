// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class p1_2 {
    public static final p1_2 a = new p1_2();
}
