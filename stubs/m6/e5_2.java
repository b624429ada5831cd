// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class e5_2 {
    public static final e5_2 a = new e5_2();
}
