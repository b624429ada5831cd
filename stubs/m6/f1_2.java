// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class f1_2 {
    public static final f1_2 a = new f1_2();
}
