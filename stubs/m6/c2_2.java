// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class c2_2 {
    public static final c2_2 a = new c2_2();
}
