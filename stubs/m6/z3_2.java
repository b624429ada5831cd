// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class z3_2 {
    public static final z3_2 a = new z3_2();
}
