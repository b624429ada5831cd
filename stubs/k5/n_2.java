// Stand-in: Google Mobile Ads SDKCore webview handle (internal); empty
package k5;

public final class n_2 {
}
