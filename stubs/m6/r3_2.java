// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class r3_2 {
    public static final r3_2 a = new r3_2();
}
