/*
 * Defers building a LibraryVersion until one is asked for. It receives a container, fetches the
 * Context from it, and gets the version by passing that Context to the stored extractor.
 */
package libversion;

import android.content.Context;

import o8.c_2;
import o8.f_2;
import o8.z_2;

public final class LibraryVersionComponent implements f_2 {
    public final String libraryName;
    public final LibraryVersionRegistrar.VersionExtractor<Context> extractor;

    @Override
    public final Object b(c_2 container) {
        // The container is cast to z_2, and a null from the extractor throws NullPointerException
        // "Null version".
        return new LibraryVersion(this.libraryName, this.extractor.extract((Context) ((z_2) container).a(Context.class)));
    }

    public LibraryVersionComponent(String libraryName, LibraryVersionRegistrar.VersionExtractor<Context> extractor) {
        this.libraryName = libraryName;
        this.extractor = extractor;
    }
}
