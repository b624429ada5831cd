// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class a2_2 {
    public static final a2_2 a = new a2_2();
}
