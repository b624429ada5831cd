// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class u2_2 {
    public static final u2_2 a = new u2_2();
}
