// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class s2_2 {
    public static final s2_2 a = new s2_2();
}
