// Stand-in for androidx.databinding.DataBindingUtil (Data Binding runtime, not served here). The real build generates a
// mapper that registers the app's own com.cyrinex.earnmoney.spinwheel.DataBinderMapperImpl; here this class registers
// it itself, with the mappers its collectDependencies() names.
package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {
    private static final List<DataBinderMapper> MAPPERS = new ArrayList<>();

    static {
        addMapper(new com.cyrinex.earnmoney.spinwheel.DataBinderMapperImpl());
    }

    private DataBindingUtil() {
    }

    private static void addMapper(DataBinderMapper mapper) {
        for (DataBinderMapper known : MAPPERS) {
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        MAPPERS.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }

    /** Sets the layout as the activity's content and returns the binding of the views it added. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        int count = content.getChildCount();
        View[] roots = new View[count];
        for (int i = 0; i < count; i++) {
            roots[i] = content.getChildAt(i);
        }
        for (DataBinderMapper mapper : MAPPERS) {
            ViewDataBinding binding = count == 1
                    ? mapper.getDataBinder(null, roots[0], layoutId)
                    : mapper.getDataBinder(null, roots, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }
}
