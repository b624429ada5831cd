// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class g3_2 {
    public static final g3_2 a = new g3_2();
}
