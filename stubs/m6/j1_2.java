// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class j1_2 {
    public static final j1_2 a = new j1_2();
}
