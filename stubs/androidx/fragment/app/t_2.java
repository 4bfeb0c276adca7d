// Stand-in for the R8-renamed androidx.fragment.app.Fragment ("t_2") that the app's fragments are
// written against: they override and call Fragment's members under their obfuscated names
// (C/D/E/L... for onAttach/onCreate/onCreateView/onResume, o for the arguments, S() for
// requireActivity(), ...). This class is a real Fragment whose lifecycle calls those hooks and
// whose short-named accessors forward to the real members. Fragments extend it instead of
// Fragment (registry: t_2).
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

public class t_2 extends Fragment {
    /** The arguments (Fragment.getArguments()), refreshed before each hook runs. */
    public Bundle o;
    /** Fragment.mCalled as the hooks set it ("L = true" in L()); the real flag is set by super. */
    public boolean L;

    // ---- lifecycle hooks under their obfuscated names --------------------------------------

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.o = getArguments();
        C(context);
    }

    /** onAttach(Context). */
    public void C(Context context) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.o = getArguments();
        D(savedInstanceState);
    }

    /** onCreate(Bundle). */
    public void D(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.o = getArguments();
        View view = E(inflater, container);
        // When E returns null, this falls back to Fragment's own view, which is inflated only from
        // a layout id given to the constructor and is null otherwise.
        return view != null ? view : super.onCreateView(inflater, container, savedInstanceState);
    }

    /** onCreateView(LayoutInflater, ViewGroup, Bundle); R8 dropped the unused Bundle. */
    public View E(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        L();
    }

    /** onResume(). */
    public void L() {
    }

    @Override
    public void onPause() {
        super.onPause();
        J();
    }

    /** onPause(). */
    public void J() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        F();
    }

    /** onDestroy(). */
    public void F() {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        H();
    }

    /** onDetach(). */
    public void H() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        B(requestCode, resultCode, data);
    }

    /** onActivityResult(int, int, Intent). */
    public void B(int requestCode, int resultCode, Intent data) {
    }

    // ---- accessors under their obfuscated names --------------------------------------------

    /** setArguments(Bundle). */
    public void X(Bundle args) {
        setArguments(args);
        this.o = args;
    }

    /** requireActivity(), typed as the caller's activity class. */
    @SuppressWarnings("unchecked")
    public <T extends FragmentActivity> T S() {
        return (T) requireActivity();
    }

    /** getActivity(). */
    public FragmentActivity j() {
        return getActivity();
    }

    /** getContext(). */
    public Context m() {
        return getContext();
    }

    /** getResources(). */
    public Resources q() {
        return getResources();
    }

    /** getString(int). */
    public String u(int resId) {
        return getString(resId);
    }

    /** getChildFragmentManager(). */
    public FragmentManager k() {
        return getChildFragmentManager();
    }

    /** requireView(). */
    public View U() {
        return requireView();
    }

    /** startActivity(Intent). */
    public void Z(Intent intent) {
        startActivity(intent);
    }

    /** registerForActivityResult(contract, callback), with R8's argument order. */
    public <I, O> ActivityResultLauncher<I> R(ActivityResultCallback<O> callback, ActivityResultContract<I, O> contract) {
        return registerForActivityResult(contract, callback);
    }
}
