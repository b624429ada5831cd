// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class o2_2 {
    public static final o2_2 a = new o2_2();
}
