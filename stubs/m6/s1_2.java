// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class s1_2 {
    public static final s1_2 a = new s1_2();
}
