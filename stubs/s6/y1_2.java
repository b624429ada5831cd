// Stand-in: Google phenotype flags supplier (internal); b = the shared flags
package s6;

public final class y1_2 {
    public static final x1_2 b = new x1_2();
}
