// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class g4_2 {
    public static final g4_2 a = new g4_2();
}
