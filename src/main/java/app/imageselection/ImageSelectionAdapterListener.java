/*
 * Adapter listener bound to one ImageSelectionFragment. The fragment installs it on its
 * ImageSelectionAdapter so adapter events can reach it.
 */
package app.imageselection;

import app.imageadapter.ImageSelectionAdapter;

public final class ImageSelectionAdapterListener implements ImageSelectionAdapter.ImageSelectionListener {

    public final ImageSelectionFragment fragment;

    public ImageSelectionAdapterListener(ImageSelectionFragment fragment) {
        this.fragment = fragment;
    }

}
