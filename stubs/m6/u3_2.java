// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class u3_2 {
    public static final u3_2 a = new u3_2();
}
