// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class p3_2 {
    public static final p3_2 a = new p3_2();
}
