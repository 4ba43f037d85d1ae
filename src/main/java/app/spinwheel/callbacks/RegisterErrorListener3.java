package app.spinwheel.callbacks;

import android.widget.Toast;

import com.cyrinex.earnmoney.spinwheel.MainRegister;

import java.util.Objects;

public final class RegisterErrorListener3 implements b.a.b.p.a_2 {
    public final MainRegister activity;

    public RegisterErrorListener3(MainRegister activity) {
        this.activity = activity;
    }

    @Override
    public final void a(b.a.b.t error) {
        MainRegister activity = this.activity;
        Objects.requireNonNull(activity);

        Toast.makeText(activity, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
