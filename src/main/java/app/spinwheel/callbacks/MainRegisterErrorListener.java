package app.spinwheel.callbacks;

import android.widget.Toast;

import com.cyrinex.earnmoney.spinwheel.MainRegister;

import java.util.Objects;

public final class MainRegisterErrorListener implements b.a.b.p.a_2 {
    public final MainRegister activity;

    public MainRegisterErrorListener(MainRegister activity) {
        this.activity = activity;
    }

    @Override
    public final void a(b.a.b.t error) {
        Objects.requireNonNull(activity);
        Toast.makeText(activity, "Error",
                Toast.LENGTH_SHORT).show();
    }
}
