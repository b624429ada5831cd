// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class u4_2 {
    public static final u4_2 a = new u4_2();
}
