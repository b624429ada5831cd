// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class r1_2 {
    public static final r1_2 a = new r1_2();
}
