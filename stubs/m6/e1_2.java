// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class e1_2 {
    public static final e1_2 a = new e1_2();
}
