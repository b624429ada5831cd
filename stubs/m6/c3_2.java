// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class c3_2 {
    public static final c3_2 a = new c3_2();
}
