// Stand-in: Google phenotype flags holder (internal); no members are read
package s6;

public final class x1_2 {
}
