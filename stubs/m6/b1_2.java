// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class b1_2 {
    public static final b1_2 a = new b1_2();
}
