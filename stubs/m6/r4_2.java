// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class r4_2 {
    public static final r4_2 a = new r4_2();
}
