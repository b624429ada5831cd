// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class j4_2 {
    public static final j4_2 a = new j4_2();
}
