// Stand-in: FirebaseApp (persistence key)
package core;

public class AppInstance {
    public String getKey() {
        return "[DEFAULT]";
    }
}
