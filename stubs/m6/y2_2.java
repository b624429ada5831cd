// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class y2_2 {
    public static final y2_2 a = new y2_2();
}
