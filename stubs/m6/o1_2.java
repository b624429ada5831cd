// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class o1_2 {
    public static final o1_2 a = new o1_2();
}
