/*
 * Gives the layout bindings below a shared base that passes the binding component, root view and
 * observable-field count straight to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractBinding extends ViewDataBinding {
    public AbstractBinding(final Object bindingComponent, final View view, final int n) {
        super(bindingComponent, view, n);
    }
}
