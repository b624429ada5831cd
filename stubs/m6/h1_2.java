// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class h1_2 {
    public static final h1_2 a = new h1_2();
}
