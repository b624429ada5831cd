// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class k2_2 {
    public static final k2_2 a = new k2_2();
}
