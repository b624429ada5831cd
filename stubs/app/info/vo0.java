// Stand-in: R8 name of the editor colour picker's presenter: c is the view, d the colour being
// edited, c() sends the colour to the view; the work is done by app.info.ColorPickerPresenter.
package app.info;

import picker.ColorPickerContract;

public final class vo0 {
    public final Object c;
    public final Object d;
    private final ColorPickerPresenter presenter;

    public vo0(ColorPickerContract view) {
        presenter = new ColorPickerPresenter(view);
        c = presenter.view;
        d = presenter.model;
    }

    /** Refreshes the opacity bar and reports the colour as a hex string to the view. */
    public void c() {
        presenter.updateOpacity();
        presenter.updateColor();
    }
}
