// Stand-in: AndroidX Fragment under its obfuscated name; the real lifecycle calls the obfuscated callbacks, the obfuscated accessors call the real ones
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.LifecycleOwner;

public class o_2 extends Fragment {
    /** Mirrors the real mCalled flag that overrides set; the real flag is set by the super calls below. */
    public boolean F;
    /** Mirrors the arguments bundle (the real mArguments), kept in step by onAttach and f0. */
    public Bundle i;

    /** onCreateView */
    public View H(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /** onViewCreated */
    public void S(View view, Bundle savedInstanceState) {
    }

    /** onResume */
    public void O() {
    }

    /** onPause */
    public void N() {
    }

    /** onDestroyView */
    public void J() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        i = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return H(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        S(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        O();
    }

    @Override
    public void onPause() {
        super.onPause();
        N();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        J();
    }

    public final FragmentActivity a0() { return requireActivity(); }
    public final Context b0() { return requireContext(); }
    public final FragmentActivity l() { return getActivity(); }
    public final Context n() { return getContext(); }
    public final FragmentManager m() { return getParentFragmentManager(); }
    public final Resources v() { return getResources(); }
    public final String w(int resId) { return getString(resId); }
    public final LifecycleOwner x() { return getViewLifecycleOwner(); }
    public final boolean z() { return isAdded(); }
    public final void f0(Bundle args) { setArguments(args); i = args; }
    public final void k0(Intent intent) { startActivity(intent); }
    public final boolean C() { return isAdded(); }

    /** registerForActivityResult; the launcher comes back as q_2 so callers can cast to it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final q_2 Z(ActivityResultContract contract, ActivityResultCallback callback) {
        return new q_2(registerForActivityResult(contract, callback), contract);
    }
}
