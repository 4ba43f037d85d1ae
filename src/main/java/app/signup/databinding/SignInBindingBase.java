/*
 * Base of a data-binding class for the sign-in layout: it passes the binding component, root view
 * and local field count to ViewDataBinding and exposes five of the layout's views as public final
 * fields.
 */
package app.signup.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SignInBindingBase extends ViewDataBinding {
    public final EditText emailField;
    public final ConstraintLayout googleButton;
    public final EditText passwordField;
    public final AppCompatButton signInButton;
    public final ConstraintLayout toSignUp;

    /**
     * Takes every view of the layout in a fixed order, so subclasses must pass arguments in
     * exactly this sequence; only the email and password fields, both buttons and the sign-up link
     * are stored.
     */
    public SignInBindingBase(
            Object bindingComponent,
            View root,
            int localFieldCount,
            EditText emailField,
            ConstraintLayout emailBox,
            ImageView emailImage,
            ConstraintLayout googleButton,
            ImageView illustration,
            TextView orText,
            EditText passwordField,
            ConstraintLayout passwordBox,
            ImageView passwordImage,
            TextView toSignUpText,
            TextView titleText,
            AppCompatButton signInButton,
            ConstraintLayout toSignUp
    ) {
        // Must run first, and ViewDataBinding sets up its own state from the root and field count.
        super(bindingComponent, root, localFieldCount);
        this.emailField = emailField;
        this.googleButton = googleButton;
        this.passwordField = passwordField;
        this.signInButton = signInButton;
        this.toSignUp = toSignUp;
    }
}
