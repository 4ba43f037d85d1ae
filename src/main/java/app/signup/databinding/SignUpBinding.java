/*
 * Binds the sign-up layout's views into typed fields. A static id-to-slot table drives a single
 * scan of the view tree into an array of 21 slots, and the private constructor casts each slot and
 * passes it to SignUpFormBindingBase in that class's parameter order. There are no bound
 * expressions, so the dirty flags only track whether a rebind is pending after construction.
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

public class SignUpBinding extends SignUpFormBindingBase {

    /**
     * Indexes 1 to 20 are listed, and slot 0 is read separately as the root scroll view. Adding a
     * view means adding an entry here, raising the count in bindViews and adding an argument in
     * the constructor.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.illus, 1);
        viewIdMap.put(R.id.signUp, 2);
        viewIdMap.put(R.id.email_box, 3);
        viewIdMap.put(R.id.email_image, 4);
        viewIdMap.put(R.id.email, 5);
        viewIdMap.put(R.id.name_box, 6);
        viewIdMap.put(R.id.user_image, 7);
        viewIdMap.put(R.id.name, 8);
        viewIdMap.put(R.id.password_box, 9);
        viewIdMap.put(R.id.password_image, 10);
        viewIdMap.put(R.id.password, 11);
        viewIdMap.put(R.id.s1, 12);
        viewIdMap.put(R.id.tc, 13);
        viewIdMap.put(R.id.s2, 14);
        viewIdMap.put(R.id.pp, 15);
        viewIdMap.put(R.id.signup_button, 16);
        viewIdMap.put(R.id.or, 17);
        viewIdMap.put(R.id.google, 18);
        viewIdMap.put(R.id.toSignIn, 19);
        viewIdMap.put(R.id.s3, 20);
    }

    public final ScrollView rootScrollView;
    /**
     * Nonzero means a rebind is pending. It is set to 1 at construction and cleared by
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    public SignUpBinding(DataBindingComponent bindingComponent, View root) {
        // bindViews is evaluated inside this(...) so the array is ready before the super call,
        // which must come first.
        this(bindingComponent, root, bindViews(bindingComponent, root));
    }

    private SignUpBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slots are not passed in numeric order. views[18] (google) goes to googleButton,
        // views[16] to signUpButton and views[13] (tc) to termsText. A wrong index compiles
        // whenever the cast type matches, and otherwise fails with ClassCastException at runtime.
        super(
                bindingComponent,
                root,
                0,
                (EditText) views[5],
                (ConstraintLayout) views[3],
                (ImageView) views[4],
                (ConstraintLayout) views[18],
                (ImageView) views[1],
                (EditText) views[8],
                (ConstraintLayout) views[6],
                (TextView) views[17],
                (EditText) views[11],
                (ConstraintLayout) views[9],
                (ImageView) views[10],
                (TextView) views[15],
                (TextView) views[12],
                (TextView) views[14],
                (TextView) views[20],
                (TextView) views[2],
                (AppCompatButton) views[16],
                (TextView) views[13],
                (ConstraintLayout) views[19],
                (ImageView) views[7]
        );
        this.rootScrollView = (ScrollView) views[0];
        // The tag is cleared after mapBindings has read it.
        this.rootScrollView.setTag(null);
        // Registers this binding on the root view under the dataBinding id so later lookups return
        // this instance.
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // One dirty bit plus requestRebind schedules a pass, and hasPendingBindings stays true
            // until it runs.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private static Object[] bindViews(DataBindingComponent bindingComponent, View root) {
        // 21 is index 0 plus the 20 ids in viewIdMap, whose highest index is 20.
        final Object[] views = ViewDataBinding.mapBindings(bindingComponent, root, 21, null, viewIdMap);
        return views;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a binding pass only resets the flags.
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
