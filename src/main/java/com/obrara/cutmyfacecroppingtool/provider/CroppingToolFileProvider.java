package com.obrara.cutmyfacecroppingtool.provider;

import androidx.core.content.FileProvider;

public class CroppingToolFileProvider extends FileProvider {
    /**
     * This is a FileProvider, to grant access to a Uri
     */

    public CroppingToolFileProvider() {
        // A public no-argument constructor lets the system create the provider.
        super();
    }
}
