// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class z1_2 {
    public static final z1_2 a = new z1_2();
}
