// Stand-in: Google Mobile Ads client singleton (internal); f = instance, b = client factory
package c5;

public final class p {
    public static final p f = new p();

    public final n_2 b = new n_2();
}
