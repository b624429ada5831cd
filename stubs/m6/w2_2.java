// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class w2_2 {
    public static final w2_2 a = new w2_2();
}
