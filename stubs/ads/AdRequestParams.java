// Stand-in: Google Mobile Ads AdRequest (readable name) and its Builder; carries nothing
package ads;

public class AdRequestParams extends w4.e_2 {
    public AdRequestParams(Builder builder) {
        super(builder);
    }

    public static class Builder extends w4.e_2.a_2 {
    }
}
