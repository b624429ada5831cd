// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class b2_2 {
    public static final b2_2 a = new b2_2();
}
