/*
 * On click, launches the activity's sign-in client intent with request code 9001, so the result
 * comes back to MainRegister under that code.
 */
package app.spinwheel.callbacks;

import android.view.View;

import com.cyrinex.earnmoney.spinwheel.MainRegister;

public final class GoogleSignInClickListener implements View.OnClickListener {
    public final MainRegister activity;

    public GoogleSignInClickListener(MainRegister activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivityForResult(activity.signInClient.getSignInIntent(), 9001);
    }
}
