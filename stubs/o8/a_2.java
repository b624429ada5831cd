// Stand-in: Firebase components factory returning a fixed value
package o8;

public final class a_2 implements f_2 {
    public final Object value;

    public a_2(Object value) {
        this.value = value;
    }

    @Override
    public Object b(c_2 container) {
        return value;
    }
}
