// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class l1_2 {
    public static final l1_2 a = new l1_2();
}
