// Stand-in: Google Mobile Ads AdSize (banner size); no members are read
package w4;

public class h_2 {
}
