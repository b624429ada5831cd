// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class h2_2 {
    public static final h2_2 a = new h2_2();
}
