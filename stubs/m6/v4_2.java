// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class v4_2 {
    public static final v4_2 a = new v4_2();
}
