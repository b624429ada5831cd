// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class m0_2 {
    public static final m0_2 a = new m0_2();
}
