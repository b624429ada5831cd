/*
 * Builds b_2 entries keyed on LibraryInfo.class. Each entry holds either a LibraryVersion fixed at
 * creation or a LibraryVersionComponent that derives the version from a Context later.
 */
package libversion;

import android.content.Context;

import o8.a_2;
import o8.b_2;
import o8.o_2;

public final class LibraryVersionRegistrar {

    public interface VersionExtractor<T> {
        String extract(T t);
    }

    public static b_2<?> create(String libraryName, String version) {
        // Built eagerly, so a null name or version fails here rather than on lookup.
        LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        b_2.b_3 builder = b_2.c(LibraryInfo.class);
        builder.f = new a_2(libraryVersion);
        return builder.b();
    }

    public static b_2<?> createWithContext(String libraryName, VersionExtractor<Context> versionExtractor) {
        b_2.b_3 builder = b_2.c(LibraryInfo.class);
        // Declares the Context dependency that LibraryVersionComponent later fetches from its
        // container.
        builder.a(o_2.b(Context.class));
        builder.f = new LibraryVersionComponent(libraryName, versionExtractor);
        return builder.b();
    }
}
