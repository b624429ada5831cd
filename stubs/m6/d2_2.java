// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class d2_2 {
    public static final d2_2 a = new d2_2();
}
