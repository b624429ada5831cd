// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class j3_2 {
    public static final j3_2 a = new j3_2();
}
