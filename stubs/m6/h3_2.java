// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class h3_2 {
    public static final h3_2 a = new h3_2();
}
