// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class n2_2 {
    public static final n2_2 a = new n2_2();
}
