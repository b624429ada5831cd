// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class k4_2 {
    public static final k4_2 a = new k4_2();
}
