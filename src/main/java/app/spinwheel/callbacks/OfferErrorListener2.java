package app.spinwheel.callbacks;

import android.view.View;

import com.cyrinex.earnmoney.spinwheel.OfferActivity;

public final class OfferErrorListener2 implements b.a.b.p.a_2 {
    public final OfferActivity activity;

    public OfferErrorListener2(OfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(b.a.b.t error) {
        final OfferActivity offerActivity = activity;
        offerActivity.quizView.setVisibility( View.GONE);
    }
}
