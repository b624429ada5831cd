// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class l3_2 {
    public static final l3_2 a = new l3_2();
}
