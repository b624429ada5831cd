// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class r0_2 {
    public static final r0_2 a = new r0_2();
}
