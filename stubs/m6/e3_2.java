// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class e3_2 {
    public static final e3_2 a = new e3_2();
}
