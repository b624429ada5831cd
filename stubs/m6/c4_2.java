// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class c4_2 {
    public static final c4_2 a = new c4_2();
}
