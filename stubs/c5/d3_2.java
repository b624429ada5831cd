// Stand-in: Google Mobile Ads fallback ad loader builder (internal); does nothing
package c5;

public final class d3_2 {
}
