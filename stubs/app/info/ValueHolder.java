// Stand-in: Google Mobile Ads value holder (internal)
package app.info;

public class ValueHolder {
    public Object value;
}
