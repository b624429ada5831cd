// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class e4_2 {
    public static final e4_2 a = new e4_2();
}
