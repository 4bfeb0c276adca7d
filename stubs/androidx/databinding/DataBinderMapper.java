// Stand-in for androidx.databinding.DataBinderMapper (databinding-runtime, not served): turns the
// root view of an inflated bound layout into its generated binding, by the layout's id.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(View[] view, int layoutId);

    /** The mappers of the modules this one depends on, asked when this one knows no layout. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
