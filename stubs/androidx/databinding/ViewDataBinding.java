// Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime, not served by any
// registry). The base of the generated bindings in app.binding: it maps the views of a bound layout
// (mapBindings, by their "binding_N"/"layout/..._0" tags and by the ids a binding asks for), binds
// the included layouts through the app's mapper, observes LiveData fields with the lifecycle owner,
// and schedules executeBindings on the UI thread when something became dirty.
// The app's DataBinderMapperImpl builds many bindings itself (the generated constructors were
// inlined into it), so mapBindings, setRootTag and setContainedBinding are public here.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;

public abstract class ViewDataBinding extends BaseObservable {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final int BINDING_NUMBER_START = BINDING_TAG_PREFIX.length();

    /** Listeners whose binding was collected land here and are unregistered on the next rebind. */
    public static final ReferenceQueue<ViewDataBinding> sReferenceQueue = new ReferenceQueue<>();

    /** Runs the pending rebind of a root that was detached when the rebind came due. */
    public static final View.OnAttachStateChangeListener ROOT_REATTACHED_LISTENER =
            new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    final ViewDataBinding binding = getBinding(v);
                    if (binding != null) {
                        binding.mRebindRunnable.run();
                    }
                    v.removeOnAttachStateChangeListener(this);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            };

    public boolean mPendingRebind;
    public final View mRoot;
    /** The root view, under the name the app's R8-renamed bindings read it by. */
    public final View g;
    protected final DataBindingComponent mBindingComponent;
    private final WeakListener[] mLocalFieldObservers;
    private final Handler mUIThreadHandler;
    private boolean mIsExecutingPendingBindings;
    boolean mInLiveDataRegisterObserver;
    /** The binding that includes this one (its rebinds go through it); null for a top binding. */
    public ViewDataBinding l;
    private LifecycleOwner mLifecycleOwner;
    private LifecycleEventObserver mOnStartListener;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            processReferenceQueue();
            if (!mRoot.isAttachedToWindow()) {
                // Nothing to do until attached again.
                mRoot.removeOnAttachStateChangeListener(ROOT_REATTACHED_LISTENER);
                mRoot.addOnAttachStateChangeListener(ROOT_REATTACHED_LISTENER);
                return;
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mLocalFieldObservers = new WeakListener[localFieldCount];
        mRoot = root;
        g = root;
        Looper looper = Looper.myLooper();
        // A thread without a looper falls back to the main looper here; androidx throws
        // IllegalStateException in that case.
        mUIThreadHandler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    // The app's bindings were partly renamed by R8: each overrides either the real member or its
    // short name (executeBindings/E, hasPendingBindings/H, invalidateAll/I, onFieldChange/L), so
    // each pair calls the other and a binding must override one of the two.
    private boolean mInInvalidateAll;

    protected void executeBindings() {
        E();
    }

    public void E() {
    }

    public boolean hasPendingBindings() {
        return H();
    }

    public boolean H() {
        return false;
    }

    public void invalidateAll() {
        if (!mInInvalidateAll) {
            mInInvalidateAll = true;
            try {
                I();
            } finally {
                mInInvalidateAll = false;
            }
        }
    }

    public void I() {
        if (!mInInvalidateAll) {
            mInInvalidateAll = true;
            try {
                invalidateAll();
            } finally {
                mInInvalidateAll = false;
            }
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return L(localFieldId, fieldId, object);
    }

    public boolean L(int localFieldId, int fieldId, Object object) {
        return false;
    }

    public View getRoot() {
        return mRoot;
    }

    /** Marks the root as bound by this binding, so DataBindingUtil and rebinds find it again. */
    public void setRootTag(View view) {
        view.setTag(com.m23.qitakomgrosir.R.id.dataBinding, this);
    }

    /** Makes this binding the container of an included one: the include rebinds through it. */
    public void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.l = this;
        }
    }

    static ViewDataBinding getBinding(View v) {
        if (v != null) {
            Object tag = v.getTag(com.m23.qitakomgrosir.R.id.dataBinding);
            if (tag instanceof ViewDataBinding) {
                return (ViewDataBinding) tag;
            }
        }
        return null;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null && mOnStartListener != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mOnStartListener == null) {
                // This observer holds the binding strongly, so the owner's lifecycle keeps it
                // alive until the observer is removed; androidx's start listener holds it weakly.
                mOnStartListener = new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_START) {
                            executePendingBindings();
                        }
                    }
                };
            }
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
        for (WeakListener listener : mLocalFieldObservers) {
            if (listener != null) {
                mInLiveDataRegisterObserver = true;
                try {
                    listener.setLifecycleOwner(lifecycleOwner);
                } finally {
                    mInLiveDataRegisterObserver = false;
                }
            }
        }
    }

    /** Observes the LiveData in the local field slot (or stops observing it when null). */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        mInLiveDataRegisterObserver = true;
        try {
            WeakListener listener = mLocalFieldObservers[localFieldId];
            if (observable == null) {
                return listener != null && listener.unregister();
            }
            if (listener == null) {
                listener = new WeakListener(this, localFieldId);
                mLocalFieldObservers[localFieldId] = listener;
                listener.setLifecycleOwner(mLifecycleOwner);
            } else if (listener.getTarget() == observable) {
                return false;
            }
            listener.setTarget(observable);
            return true;
        } finally {
            mInLiveDataRegisterObserver = false;
        }
    }

    void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (mInLiveDataRegisterObserver) {
            return;
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    public void requestRebind() {
        if (l != null) {
            l.requestRebind();
            return;
        }
        final LifecycleOwner owner = mLifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            // Bound when the owner starts.
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // The rebind is posted on the handler; androidx posts it on the Choreographer's next frame
        // from API 16.
        mUIThreadHandler.post(mRebindRunnable);
    }

    public void executePendingBindings() {
        if (l == null) {
            executeBindingsInternal();
        } else {
            l.executePendingBindings();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Runs the pending bindings of an included binding as part of its container's pass. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    // Short (R8) names under which the app's bindings and their mapper call the members above.
    public void N() {
        requestRebind();
    }

    public void P(View view) {
        setRootTag(view);
    }

    public void O(LifecycleOwner lifecycleOwner) {
        setLifecycleOwner(lifecycleOwner);
    }

    public boolean Q(int localFieldId, LiveData<?> observable) {
        return updateLiveDataRegistration(localFieldId, observable);
    }

    public void v(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    public void F() {
        executeBindingsInternal();
    }

    /** Applies the variables just set at once (executePendingBindings), the short name activities call. */
    public void u() {
        executePendingBindings();
    }

    /** executePendingBindings() under the short name the activities call. */
    public void G() {
        executePendingBindings();
    }

    public static Object[] K(View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(null, root, numBindings, includes, viewsWithIds);
    }

    private static void processReferenceQueue() {
        Reference<? extends ViewDataBinding> ref;
        while ((ref = sReferenceQueue.poll()) != null) {
            if (ref instanceof WeakListener) {
                ((WeakListener) ref).unregister();
            }
        }
    }

    /**
     * Walks the bound layout once and returns its views by slot: the root and the views tagged
     * "binding_N" go to slot N, the views whose id is in viewsWithIds to the slot given there, and
     * an included layout (tagged "layout/name_0" inside a slot that has includes) is bound through
     * the mapper and its binding put in its slot.
     */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        final Object objTag = view.getTag();
        final String tag = (objTag instanceof String) ? (String) objTag : null;
        boolean isBound = false;
        final int indexInIncludes;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            final int underscoreIndex = tag.lastIndexOf('_');
            if (underscoreIndex > 0 && isNumeric(tag, underscoreIndex + 1)) {
                final int index = parseTagInt(tag, underscoreIndex + 1);
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                indexInIncludes = includes == null ? -1 : index;
                isBound = true;
            } else {
                indexInIncludes = -1;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            final int tagIndex = parseTagInt(tag, BINDING_NUMBER_START);
            if (bindings[tagIndex] == null) {
                bindings[tagIndex] = view;
            }
            isBound = true;
            indexInIncludes = includes == null ? -1 : tagIndex;
        } else {
            indexInIncludes = -1;
        }
        if (!isBound) {
            final int id = view.getId();
            if (id > 0 && viewsWithIds != null) {
                final int index = viewsWithIds.get(id, -1);
                if (index >= 0 && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }
        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) view;
            final int count = viewGroup.getChildCount();
            int minInclude = 0;
            for (int i = 0; i < count; i++) {
                final View child = viewGroup.getChildAt(i);
                boolean isInclude = false;
                if (indexInIncludes >= 0 && child.getTag() instanceof String) {
                    final String childTag = (String) child.getTag();
                    if (childTag.endsWith("_0") && childTag.startsWith("layout") && childTag.indexOf('/') > 0) {
                        final int includeIndex = findIncludeIndex(childTag, minInclude, includes, indexInIncludes);
                        if (includeIndex >= 0) {
                            isInclude = true;
                            minInclude = includeIndex + 1;
                            final int index = includes.indexes[indexInIncludes][includeIndex];
                            final int layoutId = includes.layoutIds[indexInIncludes][includeIndex];
                            // Only this one view is bound; androidx also gathers the sibling views
                            // that a merge-rooted include added and binds them together.
                            bindings[index] = DataBindingUtil.bind(bindingComponent, child, layoutId);
                        }
                    }
                }
                if (!isInclude) {
                    mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
                }
            }
        }
    }

    private static int findIncludeIndex(String tag, int minInclude, IncludedLayouts included, int includedIndex) {
        final int slashIndex = tag.indexOf('/');
        final CharSequence layoutName = tag.subSequence(slashIndex + 1, tag.length() - 2);
        final String[] layouts = included.layouts[includedIndex];
        if (layouts == null) {
            return -1;
        }
        for (int i = minInclude; i < layouts.length; i++) {
            if (TextUtils.equals(layoutName, layouts[i])) {
                return i;
            }
        }
        return -1;
    }

    private static boolean isNumeric(String tag, int start) {
        final int length = tag.length();
        if (length == start) {
            return false;
        }
        for (int i = start; i < length; i++) {
            if (!Character.isDigit(tag.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static int parseTagInt(String str, int startIndex) {
        int val = 0;
        for (int i = startIndex; i < str.length(); i++) {
            val = val * 10 + (str.charAt(i) - '0');
        }
        return val;
    }

    /** The layouts included in a bound layout: per slot, their names, slots and layout ids. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
