package app.spinwheel.callbacks;

import android.widget.Toast;

import b.a.b.p.a_2;
import b.a.b.t;

import com.cyrinex.earnmoney.spinwheel.SignUpActivity;

public final class SignUpErrorListener2 implements a_2 {
    public final SignUpActivity activity;
    public SignUpErrorListener2(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(t error) {
        Toast.makeText(this.activity, "" + error, 0).show();
    }
}
