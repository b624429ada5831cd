// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class b4_2 {
    public static final b4_2 a = new b4_2();
}
