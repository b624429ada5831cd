/*
 * Pairs a color string with a selection flag that always starts false. toString prints both.
 */
package colors;

public final class PickerColor {
    public String color;
    public Boolean selected;

    public PickerColor(String color) {
        this.color = color;
        selected = Boolean.FALSE;
    }

    @Override
    public String toString() {
        return "PickerColor{" +
                "color=" + color +
                ", isSelected=" + selected +
                '}';
    }
}
