/*
 * Shows the privacy policy by setting the inherited toolbar title from a string resource and
 * loading a remote page in the WebView, with an InfoWebViewClient attached and JavaScript enabled.
 */
package info;

import android.os.Bundle;
import android.view.View;

import com.obrara.animatext.stickers_maker.R;

public class PrivacyPolicyFragment extends InfoFragment {

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        binding.toolbarTxt.setText(w(R.string.privacy_policy_info));
        binding.webView.setWebViewClient(new InfoWebViewClient());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.loadUrl("https://vendor.example/privacy_policy.html");
    }
}
