// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class y1_2 {
    public static final y1_2 a = new y1_2();
}
