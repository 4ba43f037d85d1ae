package app.spinwheel.callbacks;

import com.cyrinex.earnmoney.spinwheel.ReedemActivity;

public final class ReedemErrorListener implements b.a.b.p.a_2 {
    public static final ReedemErrorListener INSTANCE = new ReedemErrorListener();

    @Override 
    public final void a(b.a.b.t error) {
        int i = ReedemActivity.ZERO;
    }
}
