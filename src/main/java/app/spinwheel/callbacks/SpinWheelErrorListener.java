package app.spinwheel.callbacks;

import android.widget.Toast;

import com.cyrinex.earnmoney.spinwheel.SpinWheelActivity;

public final class SpinWheelErrorListener implements b.a.b.p.a_2 {
    public final SpinWheelActivity activity;

    public SpinWheelErrorListener(SpinWheelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(b.a.b.t error) {
        Toast.makeText(activity.getApplicationContext(), "+error" + error, Toast.LENGTH_SHORT).show();
    }
}
