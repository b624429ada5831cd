// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class u1_2 {
    public static final u1_2 a = new u1_2();
}
