// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class a3_2 {
    public static final a3_2 a = new a3_2();
}
