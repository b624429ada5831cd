// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class h4_2 {
    public static final h4_2 a = new h4_2();
}
