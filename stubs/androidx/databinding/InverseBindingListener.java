// Stand-in for androidx.databinding.InverseBindingListener (databinding-common, not served): told
// by a two-way binding that the view's value changed, so it can write it back into the model.
package androidx.databinding;

public interface InverseBindingListener {
    void onChange();
}
