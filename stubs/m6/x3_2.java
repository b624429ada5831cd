// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class x3_2 {
    public static final x3_2 a = new x3_2();
}
