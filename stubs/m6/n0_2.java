// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class n0_2 {
    public static final n0_2 a = new n0_2();
}
