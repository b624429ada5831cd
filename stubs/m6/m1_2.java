// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class m1_2 {
    public static final m1_2 a = new m1_2();
}
