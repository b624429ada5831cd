// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class d5_2 {
    public static final d5_2 a = new d5_2();
}
