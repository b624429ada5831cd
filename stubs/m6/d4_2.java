// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class d4_2 {
    public static final d4_2 a = new d4_2();
}
