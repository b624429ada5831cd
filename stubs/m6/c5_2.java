// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class c5_2 {
    public static final c5_2 a = new c5_2();
}
