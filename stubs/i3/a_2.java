// Stand-in: Glide BaseRequestOptions under its obfuscated names; every option is applied to the real options object this wraps
package i3;

import android.content.res.Resources;

import com.bumptech.glide.request.BaseRequestOptions;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class a_2<T> implements Cloneable {
    /** isLocked */
    public boolean v;

    /** the real options (a RequestOptions or a RequestBuilder) */
    public abstract BaseRequestOptions real();

    protected abstract void setReal(BaseRequestOptions real);

    private a_2 with(BaseRequestOptions next) {
        setReal(next);
        return this;
    }

    /** apply(other) */
    public a_2 a(a_2<?> other) { return with(real().apply(other.real())); }
    /** autoClone */
    public a_2 b() { return with(real().autoClone()); }
    /** clone */
    public a_2 c_5() {
        try {
            a_2 copy = (a_2) super.clone();
            copy.setReal(real().clone());
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
    /** decode(resourceClass) */
    public a_2 d(Class c) { return with(real().decode(c)); }
    /** diskCacheStrategy */
    public a_2 e(t2.l_2 value) { return with(real().diskCacheStrategy(value.strategy)); }
    /** downsample */
    public a_2 f(a3.l_2 value) { return with(real().downsample(value.strategy)); }
    /** lock */
    public a_2 i() { v = true; return with(real().lock()); }
    /** centerCrop */
    public a_2 j() { return with(real().centerCrop()); }
    /** centerInside */
    public a_2 k() { return with(real().centerInside()); }
    /** circleCrop */
    public a_2 l() { return with(real().circleCrop()); }
    /** override(width, height) */
    public a_2 n(int width, int height) { return with(real().override(width, height)); }
    /** fitCenter */
    public a_2 o() { return with(real().fitCenter()); }
    /** set(option, value) */
    public a_2 r(r2.g_2 option, Object value) { return with(real().set(option.option, value)); }
    /** signature */
    public a_2 s(r2.f_2 key) { return with(real().signature(key)); }
    /** skipMemoryCache */
    public a_2 t(boolean skip) { return with(real().skipMemoryCache(skip)); }
    /** theme */
    public a_2 u(Resources.Theme theme) { return with(real().theme(theme)); }
    /** useAnimationPool(true) */
    public a_2 x() { return with(real().useAnimationPool(true)); }
}
