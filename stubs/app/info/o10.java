// Stand-in: Google Mobile Ads mediation adapter factory (internal); empty
package app.info;

public final class o10 {
}
