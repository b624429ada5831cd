// Stand-in: Firebase Transport Encoding (a payload encoding name)
package encoding;

public final class StringBytes {
    public final String name;

    public StringBytes(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }
}
