// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class d3_2 {
    public static final d3_2 a = new d3_2();
}
