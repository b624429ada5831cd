// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class b5_2 {
    public static final b5_2 a = new b5_2();
}
