// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class w1_2 {
    public static final w1_2 a = new w1_2();
}
