// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class f3_2 {
    public static final f3_2 a = new f3_2();
}
