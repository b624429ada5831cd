// Stand-in: AndroidX MutableLiveData under its obfuscated name; every obfuscated member calls the real LiveData
package androidx.lifecycle;

public class r<T> extends MutableLiveData<T> {
    public r() {
        super();
    }

    public r(T value) {
        super(value);
    }

    /** getValue */
    public T d() {
        return getValue();
    }

    /** observe(owner, observer) */
    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }



    /** removeObserver */
    public void i(Observer<? super T> observer) {
        removeObserver(observer);
    }

    /** setValue */
    public void j(T value) {
        setValue(value);
    }

}
