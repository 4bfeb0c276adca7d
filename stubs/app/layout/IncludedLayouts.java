// Stand-in for androidx.lifecycle.ViewModelProvider under the name the home tab uses: the view
// models kept by the owner (the activity), made on first use.
package app.layout;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class IncludedLayouts {
    public final ViewModelProvider provider;

    public IncludedLayouts(ViewModelStoreOwner owner) {
        this.provider = new ViewModelProvider(owner);
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        return provider.get(modelClass);
    }
}
