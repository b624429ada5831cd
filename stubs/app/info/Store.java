// Stand-in: Google Mobile Ads store (internal)
package app.info;

public class Store {
}
