// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class n1_2 {
    public static final n1_2 a = new n1_2();
}
