// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class o4_2 {
    public static final o4_2 a = new o4_2();
}
