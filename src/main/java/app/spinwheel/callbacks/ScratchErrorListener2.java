package app.spinwheel.callbacks;

import android.widget.Toast;

import com.cyrinex.earnmoney.spinwheel.ScratchViewActivity;

public final class ScratchErrorListener2 implements b.a.b.p.a_2 {
    public final ScratchViewActivity activity;

    public ScratchErrorListener2(ScratchViewActivity scratchViewActivity) {
        this.activity = scratchViewActivity;
    }

    @Override
    public final void a(b.a.b.t error) {
        Toast.makeText(activity.getApplicationContext(),"+error" + error,Toast.LENGTH_SHORT).show();
    }
}
