// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class o3_2 {
    public static final o3_2 a = new o3_2();
}
