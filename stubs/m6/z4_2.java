// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class z4_2 {
    public static final z4_2 a = new z4_2();
}
