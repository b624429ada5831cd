// Stand-in: Google Mobile Ads deferred action (internal)
package app.info;

public interface Trigger {
    void fire();
}
