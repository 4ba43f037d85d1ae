/*
 * Holds the sign-up form views that calling code works with, set once when a subclass constructor
 * runs after ViewDataBinding has been initialised. The constructor receives every mapped view in a
 * fixed order but keeps only eight of them in final fields. The boxes, images and plain labels it
 * is given (email, name and password boxes, the illustration, the section texts and others) are
 * accepted but not stored, so code that needs them must be given a field here first.
 */
package app.signup.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SignUpFormBindingBase extends ViewDataBinding {
    public final EditText emailField;
    public final ConstraintLayout googleButton;
    public final EditText nameField;
    public final EditText passwordField;
    public final TextView privacyPolicy;
    public final AppCompatButton signUpButton;
    public final TextView termsText;
    public final ConstraintLayout toSignIn;

    /**
     * The parameter order must match the subclass call exactly. Several neighbouring parameters
     * share a type, for example the three EditText fields, so swapping nameField and passwordField
     * would still compile.
     */
    public SignUpFormBindingBase(
            Object bindingComponent,
            View root,
            int localFieldCount,
            EditText emailField,
            ConstraintLayout emailBox,
            ImageView emailImage,
            ConstraintLayout googleButton,
            ImageView illustration,
            EditText nameField,
            ConstraintLayout nameBox,
            TextView orText,
            EditText passwordField,
            ConstraintLayout passwordBox,
            ImageView passwordImage,
            TextView privacyPolicy,
            TextView sectionOne,
            TextView sectionTwo,
            TextView sectionThree,
            TextView signUpText,
            AppCompatButton signUpButton,
            TextView termsText,
            ConstraintLayout toSignIn,
            ImageView userImage
    ) {
        // SignUpBinding passes 0 for localFieldCount, so no observable fields are tracked.
        super(bindingComponent, root, localFieldCount);
        this.emailField = emailField;
        this.googleButton = googleButton;
        this.nameField = nameField;
        this.passwordField = passwordField;
        this.privacyPolicy = privacyPolicy;
        this.signUpButton = signUpButton;
        this.termsText = termsText;
        this.toSignIn = toSignIn;
    }
}
