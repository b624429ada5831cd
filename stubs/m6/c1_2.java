// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class c1_2 {
    public static final c1_2 a = new c1_2();
}
