// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class x4_2 {
    public static final x4_2 a = new x4_2();
}
