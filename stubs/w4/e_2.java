// Stand-in: Google Mobile Ads AdRequest and its Builder (a_2); carries nothing
package w4;

public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
        public a_2() {
        }
    }
}
