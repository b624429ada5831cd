// Stand-in: Google Mobile Ads client factory (internal); creates nothing remote
package c5;

public final class n_2 {
}
