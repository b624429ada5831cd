// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class z2_2 {
    public static final z2_2 a = new z2_2();
}
