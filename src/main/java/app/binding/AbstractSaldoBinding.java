/*
 * Base for bindings that show a user's balance: it holds a container layout and three text views
 * taken from its constructor, plus the UserViewModel a subclass reads when rebinding. Subclasses
 * implement setUserViewModel to accept a new model.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import viewmodel.UserViewModel;

public abstract class AbstractSaldoBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayout mContainer;
    public final TextView mHutangText;
    public final TextView mSaldoText;
    public final TextView mKomisiText;
    public UserViewModel mViewModel;

    public AbstractSaldoBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, LinearLayout container, TextView mHutangText, TextView mSaldoText, TextView mKomisiText) {
        // The count 1 matches the single local field id 0 that UserSaldoBinding handles in L.
        super(_bindingComponent, _root, 1);
        this.mContainer = container;
        this.mHutangText = mHutangText;
        this.mSaldoText = mSaldoText;
        this.mKomisiText = mKomisiText;
    }

    public abstract void setUserViewModel(UserViewModel viewModel);
}
