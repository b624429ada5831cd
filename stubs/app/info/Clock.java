// Stand-in: Google Mobile Ads clock (internal)
package app.info;

public class Clock {
}
