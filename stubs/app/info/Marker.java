// Stand-in: kotlinx.coroutines Symbol used as a marker value
package app.info;

public class Marker {
    public final String name;

    public Marker(String name) {
        this.name = name;
    }
}
