// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class o0_2 {
    public static final o0_2 a = new o0_2();
}
