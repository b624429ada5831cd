// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class v1_2 {
    public static final v1_2 a = new v1_2();
}
