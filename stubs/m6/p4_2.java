// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class p4_2 {
    public static final p4_2 a = new p4_2();
}
