/*
 * Base for bindings that show a UserViewModel in a container layout; it keeps the container and
 * the root view given to its constructor, and subclasses implement setViewModel to accept the
 * model.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import viewmodel.UserViewModel;

public abstract class AbstractUserBinding extends androidx.databinding.ViewDataBinding {
    public final LinearLayout mContainer;
    public UserViewModel mViewModel;
    /** The bound layout's root view (getRoot()). */
    public final View root;

    public AbstractUserBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mContainer = container;
        this.root = _root;
    }

    public abstract void setViewModel(UserViewModel viewModel);
}
