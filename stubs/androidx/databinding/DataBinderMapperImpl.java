// Stand-in for androidx.databinding.DataBinderMapperImpl, which the data-binding compiler generates
// into an app (not served): the merged mapper behind DataBindingUtil. It holds the app's mapper and
// every mapper the app's mapper depends on, and asks each in turn.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

class DataBinderMapperImpl extends DataBinderMapper {
    private final List<DataBinderMapper> mMappers = new ArrayList<>();

    DataBinderMapperImpl() {
        addMapper(new com.m23.qitakomgrosir.DataBinderMapperImpl());
    }

    private void addMapper(DataBinderMapper mapper) {
        for (DataBinderMapper existing : mMappers) {
            if (existing.getClass() == mapper.getClass()) {
                return;
            }
        }
        mMappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(View view, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding result = mapper.getDataBinder(view, layoutId);
            if (result != null) {
                return result;
            }
        }
        // A layout alias (<item type="layout" name="x">@layout/y</item>) inflates y under x's id;
        // y's root tag ("layout/y_0") names the layout the mappers know.
        int tagLayoutId = layoutIdFromTag(view);
        // This retry under the root tag's layout is extra; androidx's merged mapper gives null
        // once every mapper does.
        if (tagLayoutId != 0 && tagLayoutId != layoutId) {
            for (DataBinderMapper mapper : mMappers) {
                ViewDataBinding result = mapper.getDataBinder(view, tagLayoutId);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    private static int layoutIdFromTag(View view) {
        Object tag = view.getTag();
        if (!(tag instanceof String)) {
            return 0;
        }
        String text = (String) tag;
        int end = text.lastIndexOf('_');
        if (!text.startsWith("layout/") || end <= 7) {
            return 0;
        }
        String name = text.substring(7, end);
        return view.getResources().getIdentifier(name, "layout", view.getContext().getPackageName());
    }

    @Override
    public ViewDataBinding getDataBinder(View[] views, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding result = mapper.getDataBinder(views, layoutId);
            if (result != null) {
                return result;
            }
        }
        return null;
    }
}
