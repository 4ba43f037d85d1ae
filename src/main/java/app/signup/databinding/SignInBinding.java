/*
 * Binds the sign-in layout's views into typed fields. A static table maps each view id to a slot
 * index, and the view tree is scanned once into an array of that size. The private constructor
 * then casts the slots and passes them to the base class. There are no bound expressions, so the
 * dirty flags only record whether a rebind is still pending.
 */
package app.signup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ashby.earnmoneygames.spintowin.R;

public class SignInBinding extends SignInBindingBase {

    /**
     * Slot 0 is not listed here. The constructor reads that slot as the root scroll view.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.illus, 1);
        viewIdMap.put(R.id.signUp, 2);
        viewIdMap.put(R.id.email_box, 3);
        viewIdMap.put(R.id.email_image, 4);
        viewIdMap.put(R.id.email, 5);
        viewIdMap.put(R.id.password_box, 6);
        viewIdMap.put(R.id.password_image, 7);
        viewIdMap.put(R.id.password, 8);
        viewIdMap.put(R.id.signin_button, 9);
        viewIdMap.put(R.id.or, 10);
        viewIdMap.put(R.id.google, 11);
        viewIdMap.put(R.id.toSignUp, 12);
        viewIdMap.put(R.id.s3, 13);
    }

    public final ScrollView rootScrollView;
    /**
     * Any nonzero value means bindings are pending. The constructor sets it to 1, and
     * executeBindings sets it to 0.
     */
    public long dirtyFlags = -1L;

    public SignInBinding(DataBindingComponent bindingComponent, View root) {
        // bindViews runs inside the this(...) call because no statement may come before a
        // constructor call, and the array must exist before super is reached.
        this(bindingComponent, root, bindViews(bindingComponent, root));
    }

    private SignInBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The argument order follows the base constructor, not slot numbers: for example, views[5]
        // is the email field but comes first, and views[11] (google) comes fourth.
        super(
                bindingComponent,
                root,
                0,
                (EditText) views[5],
                (ConstraintLayout) views[3],
                (ImageView) views[4],
                (ConstraintLayout) views[11],
                (ImageView) views[1],
                (TextView) views[10],
                (EditText) views[8],
                (ConstraintLayout) views[6],
                (ImageView) views[7],
                (TextView) views[13],
                (TextView) views[2],
                (AppCompatButton) views[9],
                (ConstraintLayout) views[12]
        );
        this.rootScrollView = (ScrollView) views[0];
        // The tag is cleared after mapBindings has read it.
        this.rootScrollView.setTag(null);
        // Storing this binding under the dataBinding id lets later lookups on the root view return
        // this same instance.
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Setting a dirty bit before requestRebind makes hasPendingBindings report true until
            // executeBindings runs.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private static Object[] bindViews(DataBindingComponent bindingComponent, View root) {
        // 14 is the slot count: index 0 plus the 13 ids in viewIdMap, whose highest index is 13.
        final Object[] views = ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIdMap);
        return views;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to evaluate, executing bindings just clears the flags.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
