/*
 * Supplies the record's package name both through getName and through the Factory get method. Each
 * checks that the name is not null, and both run the same lookup.
 */
package app.info;

public final class PackageNameProvider implements Factory {
    public final PackageRecord record;

    public PackageNameProvider(PackageRecord record) {
        this.record = record;
    }

    public final String getName() {
        String name = this.record.getPackageName();
        Checks.checkNotNull(name);
        return name;
    }

    @Override
    public final Object get() {
        String name = this.record.getPackageName();
        Checks.checkNotNull(name);
        return name;
    }
}
