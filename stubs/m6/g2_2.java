// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class g2_2 {
    public static final g2_2 a = new g2_2();
}
