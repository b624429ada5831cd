// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class m3_2 {
    public static final m3_2 a = new m3_2();
}
