// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class r2_2 {
    public static final r2_2 a = new r2_2();
}
