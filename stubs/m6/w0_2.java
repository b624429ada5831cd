// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class w0_2 {
    public static final w0_2 a = new w0_2();
}
