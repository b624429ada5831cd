// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class j2_2 {
    public static final j2_2 a = new j2_2();
}
