package app.spinwheel.callbacks;

import android.widget.Toast;

import com.cyrinex.earnmoney.spinwheel.MainRegister;

public final class MainRegisterErrorListener2 implements b.a.b.p.a_2 {
    public final MainRegister activity;

    public MainRegisterErrorListener2(MainRegister activity) {
        this.activity = activity;
    }

    @Override
    public final void a(b.a.b.t error) {
        final MainRegister mainRegister = activity;
        Toast.makeText(mainRegister,""+error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
