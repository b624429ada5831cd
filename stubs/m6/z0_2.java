// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class z0_2 {
    public static final z0_2 a = new z0_2();
}
