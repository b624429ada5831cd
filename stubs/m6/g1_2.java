// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class g1_2 {
    public static final g1_2 a = new g1_2();
}
