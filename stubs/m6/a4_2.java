// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class a4_2 {
    public static final a4_2 a = new a4_2();
}
