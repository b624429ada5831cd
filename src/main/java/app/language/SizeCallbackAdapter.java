/*
 * Holds the fragment that the size updaters cast the SizeCallback back to and then update.
 */
package app.language;

import app.download.SizeCallback;

public final class SizeCallbackAdapter implements SizeCallback {

    public final DefaultStickersFragment fragment;

    public SizeCallbackAdapter(DefaultStickersFragment fragment) {
        this.fragment = fragment;
    }
}
