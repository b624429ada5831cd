// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class x0_2 {
    public static final x0_2 a = new x0_2();
}
