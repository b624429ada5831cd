// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class w4_2 {
    public static final w4_2 a = new w4_2();
}
