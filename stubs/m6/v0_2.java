// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class v0_2 {
    public static final v0_2 a = new v0_2();
}
