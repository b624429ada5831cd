// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class l2_2 {
    public static final l2_2 a = new l2_2();
}
