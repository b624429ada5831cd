// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class u0_2 {
    public static final u0_2 a = new u0_2();
}
