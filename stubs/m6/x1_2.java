// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class x1_2 {
    public static final x1_2 a = new x1_2();
}
