// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class l4_2 {
    public static final l4_2 a = new l4_2();
}
