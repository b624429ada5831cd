// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class b3_2 {
    public static final b3_2 a = new b3_2();
}
