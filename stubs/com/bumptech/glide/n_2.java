// Stand-in: Glide RequestBuilder under its obfuscated names, wrapping a real RequestBuilder
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.request.BaseRequestOptions;

@SuppressWarnings({"rawtypes", "unchecked"})
public class n_2<TranscodeType> extends i3.a_2<n_2<TranscodeType>> {
    public RequestBuilder<TranscodeType> builder;

    // The glide and context arguments are ignored and the wrapped builder comes from
    // requestManager.as, whereas Glide's RequestBuilder constructor keeps them itself.
    public n_2(c_2 glide, o_2 requestManager, Class<TranscodeType> transcodeClass, Context context) {
        builder = requestManager.as(transcodeClass);
    }

    @Override
    public BaseRequestOptions real() {
        return builder;
    }

    @Override
    protected void setReal(BaseRequestOptions real) {
        builder = (RequestBuilder<TranscodeType>) real;
    }

    /** apply(options) */
    public n_2 z_4(i3.a_2 options) {
        a(options);
        return this;
    }

    /** listener */
    public n_2 y(i3.f_2 listener) {
        builder = builder.listener(listener);
        return this;
    }

    /** load(model) */
    public n_2 G(Object model) {
        return J(model);
    }

    /** load(url) */
    public n_2 H(String url) {
        return J(url);
    }

    /** load(resourceId) */
    public n_2 F(Integer resourceId) {
        builder = builder.load(resourceId);
        return this;
    }

    /** load(bytes) */
    public n_2 I(byte[] model) {
        builder = builder.load(model);
        return this;
    }

    /** loadGeneric(model) */
    public n_2 J(Object model) {
        builder = builder.load(model);
        return this;
    }
}
