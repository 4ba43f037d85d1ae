package app.spinwheel.callbacks;

import com.cyrinex.earnmoney.spinwheel.ScratchViewActivity;

public final class ScratchErrorListener implements b.a.b.p.a_2 {
    public static final ScratchErrorListener INSTANCE = new ScratchErrorListener();

    @Override
    public final void a(b.a.b.t error) {
        int i = ScratchViewActivity.ZERO;
    }
}
