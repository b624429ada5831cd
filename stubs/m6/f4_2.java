// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class f4_2 {
    public static final f4_2 a = new f4_2();
}
