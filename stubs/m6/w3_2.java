// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class w3_2 {
    public static final w3_2 a = new w3_2();
}
