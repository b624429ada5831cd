// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class y3_2 {
    public static final y3_2 a = new y3_2();
}
