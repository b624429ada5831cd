// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class a5_2 {
    public static final a5_2 a = new a5_2();
}
