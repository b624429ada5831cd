// Stand-in: obfuscated Firebase component holding two dependencies; only keeps them
package services;

public final class ServiceBundle {
    public final Object first;
    public final Object second;

    public ServiceBundle(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
