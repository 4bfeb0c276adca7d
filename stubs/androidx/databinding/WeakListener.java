// Stand-in for androidx.databinding.WeakListener (databinding-runtime, not served): the observer a
// binding registers on one of its observed local fields (here a LiveData). It holds the binding
// weakly, so a collected binding is found on ViewDataBinding.sReferenceQueue and unregistered.
package androidx.databinding;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;

/**
 * Takes only LiveData targets and observes them itself, where the library's WeakListener is
 * generic and hands registration to a wrapped observable reference, with LiveData handled by a
 * separate listener class.
 */
public class WeakListener extends WeakReference<ViewDataBinding> implements Observer<Object> {
    protected final int mLocalFieldId;
    private LiveData<?> mTarget;
    private LifecycleOwner mLifecycleOwner;

    public WeakListener(ViewDataBinding binder, int localFieldId) {
        super(binder, ViewDataBinding.sReferenceQueue);
        mLocalFieldId = localFieldId;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        LiveData<?> target = mTarget;
        if (target != null) {
            target.removeObserver(this);
            if (lifecycleOwner != null) {
                target.observe(lifecycleOwner, this);
            }
        }
        mLifecycleOwner = lifecycleOwner;
    }

    public void setTarget(LiveData<?> target) {
        unregister();
        mTarget = target;
        if (target != null && mLifecycleOwner != null) {
            target.observe(mLifecycleOwner, this);
        }
    }

    public boolean unregister() {
        boolean unregistered = false;
        if (mTarget != null) {
            mTarget.removeObserver(this);
            unregistered = true;
        }
        mTarget = null;
        return unregistered;
    }

    public LiveData<?> getTarget() {
        return mTarget;
    }

    @Override
    public void onChanged(Object value) {
        ViewDataBinding binder = get();
        if (binder == null) {
            unregister();
        } else if (mTarget != null) {
            binder.handleFieldChange(mLocalFieldId, mTarget, 0);
        }
    }
}
