// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class a1_2 {
    public static final a1_2 a = new a1_2();
}
