// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class y0 {
    public static final y0 a = new y0();
}
