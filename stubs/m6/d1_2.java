// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class d1_2 {
    public static final d1_2 a = new d1_2();
}
