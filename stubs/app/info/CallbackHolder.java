// Stand-in: Google Mobile Ads full-screen callback holder (internal)
package app.info;

public final class CallbackHolder {
    public com.google.gson.internal.k_2 listener;
}
