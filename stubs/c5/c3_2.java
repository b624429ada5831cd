// Stand-in: Google Mobile Ads IAdLoader (internal); holds the AdListener that gets "no fill"
package c5;

public final class c3_2 {
    public final d3_2 builder;
    public w4.c_2 listener;

    public c3_2(d3_2 builder) {
        this.builder = builder;
    }
}
