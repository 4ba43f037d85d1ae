// Stand-in for androidx.databinding.DataBinderMapper (Data Binding runtime, not served here): turns an inflated layout
// into its binding. DataBindingUtil asks the app's mapper and the mappers it depends on, in that order.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
