// Stand-in: Firebase UserAgentPublisher (describe the registered libraries)
package libversion;

public interface VersionInfoProvider {
    String describe();

    default String getUserAgent() {
        return describe();
    }
}
