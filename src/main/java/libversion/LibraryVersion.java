/*
 * Holds an immutable library name and version pair, both required to be non-null at construction.
 * It compares equal to any LibraryInfo whose getters return the same two strings.
 */
package libversion;

import android.support.v4.media.c_2;

import com.google.android.material.datepicker.h_2;

import java.util.Objects;

import javax.annotation.Nonnull;

public final class LibraryVersion extends LibraryInfo {
    public final String libraryName;
    public final String version;

    @Override
    public final String toString() {
        StringBuilder builder = c_2.a("LibraryVersion{libraryName=");
        builder.append(this.libraryName);
        builder.append(", version=");
        return h_2.d(builder, this.version, "}");
    }

    /**
     * A null name or version throws NullPointerException with a message naming the field.
     */
    public LibraryVersion(String libraryName, String version) {
        this.libraryName = (String) Objects.requireNonNull(libraryName, "Null libraryName");
        this.version = (String) Objects.requireNonNull(version, "Null version");
    }

    @Override
    @Nonnull
    public final String getLibraryName() {
        return this.libraryName;
    }

    @Override
    @Nonnull
    public final String getVersion() {
        return this.version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any LibraryInfo, not only LibraryVersion, and compares through its getters.
        if (!(obj instanceof LibraryInfo)) {
            return false;
        }
        LibraryInfo libraryInfo = (LibraryInfo) obj;
        if (!this.libraryName.equals(libraryInfo.getLibraryName()) || !this.version.equals(libraryInfo.getVersion())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the name hash with the constant 1000003 before combining it with the version hash,
        // so swapping name and version usually changes the result.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }
}
