package app.spinwheel.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ashby.earnmoneygames.spintowin.R;
import com.cyrinex.earnmoney.spinwheel.OfferActivity;

public final class OfferClickListener implements View.OnClickListener {
    public final String uid;
    public final OfferActivity.OfferAdapter offerActivity;
    public final int position;
    public final b.d.a.b.g.d_2 dialog;
    public final OfferActivity.OfferAdapter.OfferViewHolder holder;

    public OfferClickListener(OfferActivity.OfferAdapter offerActivity, int position, b.d.a.b.g.d_2 dialog, OfferActivity.OfferAdapter.OfferViewHolder holder, String uid) {
        this.offerActivity = offerActivity;
        this.position = position;
        this.dialog = dialog;
        this.holder = holder;
        this.uid = uid;
    }

    @Override
    public final void onClick(View v) {
        OfferActivity.OfferAdapter offerActivity = this.offerActivity;
        int position = this.position;
        a.b.c.q dialog;
        OfferActivity.OfferAdapter.OfferViewHolder holder = this.holder;
        String uid = this.uid;
        long endTime = System.currentTimeMillis() + offerActivity.offers.get(position).getExtraTime();
        dialog = this.dialog;
        dialog.dismiss();
        holder.coinView.setText("Verifying");
        holder.clickView.setCardBackgroundColor(a.i.c.a_2.b(offerActivity.context, R.color.faded));
        String url = offerActivity.offers.get(position).getLink();
        if (!url.startsWith("https://") && !url.startsWith("http://")) {
            url = b.a.a.a.a_2.h("http://", url);
        }
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        offerActivity.context.startActivity(browserIntent);
        b.d.b.n.g_2 trace = b.d.b.n.i.a().b("Offer");
        trace.b(new OfferRewardListener(offerActivity, uid, endTime, trace, position));
    }
}
