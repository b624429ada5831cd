// Stand-in: kotlinx.coroutines internal Symbol (a named marker object)
package app.info;

public final class NamedMarker {
    public final String name;

    public NamedMarker(String name, int flags) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
