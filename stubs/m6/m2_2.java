// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class m2_2 {
    public static final m2_2 a = new m2_2();
}
