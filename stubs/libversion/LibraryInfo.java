// Stand-in: Firebase LibraryVersion base (name and version)
package libversion;

public abstract class LibraryInfo {
    public abstract String getLibraryName();

    public abstract String getVersion();
}
