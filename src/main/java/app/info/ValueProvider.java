/*
 * A factory that returns what a wrapped provider yields for kind 0, or the value field of a
 * RequestOptions for any other kind.
 */
package app.info;

public final class ValueProvider implements Factory {
    public final int kind;
    public final Object source;

    public ValueProvider(Object source, int i) {
        super();
        this.kind = i;
        // Because source is typed Object, a source that does not match the kind fails only when
        // get runs.
        this.source = source;
    }

    @Override
    public final Object get() {
        Object result;
        switch (this.kind) {
            case 0:
            {
                result = ((WrappedProvider)this.source).get();
                break;
            }

            default:
            {
                result = ((RequestOptions)this.source).value;
            }
        }

        return result;
    }
}
