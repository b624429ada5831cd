// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class v2_2 {
    public static final v2_2 a = new v2_2();
}
