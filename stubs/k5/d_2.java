// Stand-in: Google Mobile Ads SignalGeneratorImpl (internal); p = ping reporter, h = its context
package k5;

public class d_2 {
    public Object p;
    public Object h;
}
