// Stand-in for R8's renamed BackStackRecord ("a_2"), the fragment transaction the app builds with
// new a_2(fragmentManager) and then fills under the obfuscated names: field f = the transition
// (4097 = TRANSIT_FRAGMENT_OPEN), f(id, fragment, tag, 1) = add, i(id, fragment) = replace,
// c(name) = addToBackStack, e(allowStateLoss) = commit. The operations collected here are moved
// into a real transaction of the same FragmentManager when it is committed.
package androidx.fragment.app;

public class a_2 extends FragmentTransaction {
    private final FragmentManager manager;
    /** The transition; applied when the transaction is committed. */
    public int f;

    public a_2(FragmentManager manager) {
        super(manager.getFragmentFactory(), manager.getHost() != null ? manager.getHost().getContext().getClassLoader() : null);
        this.manager = manager;
    }

    @Override
    void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        super.doAddOp(containerViewId, fragment, tag, opcmd);
        fragment.mFragmentManager = this.manager;
    }

    /** Adds (opcmd 1) the fragment to the container under the tag. */
    public a_2 f(int containerViewId, Fragment fragment, String tag, int opcmd) {
        doAddOp(containerViewId, fragment, tag, opcmd);
        return this;
    }

    public a_2 i(int containerViewId, Fragment fragment) {
        replace(containerViewId, fragment);
        return this;
    }

    public a_2 c(String name) {
        addToBackStack(name);
        return this;
    }

    public int e(boolean allowStateLoss) {
        return allowStateLoss ? commitAllowingStateLoss() : commit();
    }

    /** A real transaction of the manager holding everything set on this one. */
    private FragmentTransaction transaction() {
        FragmentTransaction real = this.manager.beginTransaction();
        for (Op op : this.mOps) {
            real.addOp(op);
        }
        real.mEnterAnim = this.mEnterAnim;
        real.mExitAnim = this.mExitAnim;
        real.mPopEnterAnim = this.mPopEnterAnim;
        real.mPopExitAnim = this.mPopExitAnim;
        real.mTransition = this.f != 0 ? this.f : this.mTransition;
        real.mAddToBackStack = this.mAddToBackStack;
        real.mName = this.mName;
        real.mReorderingAllowed = this.mReorderingAllowed;
        real.mSharedElementSourceNames = this.mSharedElementSourceNames;
        real.mSharedElementTargetNames = this.mSharedElementTargetNames;
        real.mCommitRunnables = this.mCommitRunnables;
        return real;
    }

    @Override
    public int commit() {
        return transaction().commit();
    }

    @Override
    public int commitAllowingStateLoss() {
        return transaction().commitAllowingStateLoss();
    }

    @Override
    public void commitNow() {
        transaction().commitNow();
    }

    @Override
    public void commitNowAllowingStateLoss() {
        transaction().commitNowAllowingStateLoss();
    }
}
