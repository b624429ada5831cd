// Stand-in: Glide RequestOptions under its obfuscated name, wrapping a real RequestOptions
package i3;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

@SuppressWarnings("rawtypes")
public class g_2 extends a_2<g_2> {
    public RequestOptions options = new RequestOptions();

    /** diskCacheStrategyOf */
    public static g_2 y(t2.l_2 strategy) {
        g_2 result = new g_2();
        result.options = RequestOptions.diskCacheStrategyOf(strategy.strategy);
        return result;
    }

    @Override
    public BaseRequestOptions real() {
        return options;
    }

    @Override
    protected void setReal(BaseRequestOptions real) {
        options = (RequestOptions) real;
    }
}
