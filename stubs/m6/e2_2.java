// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class e2_2 {
    public static final e2_2 a = new e2_2();
}
