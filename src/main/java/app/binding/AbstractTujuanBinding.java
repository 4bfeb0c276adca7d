/*
 * Base for bindings driven by a TujuanViewModel; it only holds that view model and passes its
 * arguments to the base constructor.
 */
package app.binding;

import android.view.View;

import viewmodel.TujuanViewModel;

public abstract class AbstractTujuanBinding extends androidx.databinding.ViewDataBinding {

    public TujuanViewModel mViewModel;

    public AbstractTujuanBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
