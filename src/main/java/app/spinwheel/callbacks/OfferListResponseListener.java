package app.spinwheel.callbacks;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import b.d.b.n.b_2;
import b.d.b.n.b_2$a;
import b.d.b.n.b_2$a$a;
import b.d.b.n.c_2;
import b.d.b.n.p;

import com.cyrinex.earnmoney.spinwheel.OfferActivity;
import com.cyrinex.earnmoney.spinwheel.OfferModel;

public class OfferListResponseListener implements p {
    public final OfferActivity activity;
    public final RecyclerView recyclerView;

    public OfferListResponseListener(OfferActivity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    @Override
    public void b(b_2 response) {
        activity.offers.clear();
        if (response.b()) {
            activity.gifView.setVisibility(View.GONE);
            b_2$a children = (b_2$a) response.c();
            b_2$a$a it = new b_2$a$a(children);
            while (it.hasNext()) {
                b_2 dataSnapshot = (b_2) it.next();
                OfferModel offer = b.d.b.n.t.y0.n.a_2.b(dataSnapshot.a.m.getValue(), OfferModel.class);
                activity.offers.add(offer);
            }
            activity.adapter = new OfferActivity.OfferAdapter(activity, activity.offers, activity);
            recyclerView.setAdapter(activity.adapter);

        } else {
            activity.gifView.setVisibility(View.VISIBLE);
            Toast.makeText(activity, "No Offer", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void a(c_2 error) {

    }
}
