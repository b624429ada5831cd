// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class v3_2 {
    public static final v3_2 a = new v3_2();
}
