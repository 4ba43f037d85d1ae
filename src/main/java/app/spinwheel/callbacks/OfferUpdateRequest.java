package app.spinwheel.callbacks;

import com.cyrinex.earnmoney.spinwheel.OfferActivity;

import java.util.HashMap;
import java.util.Map;

public class OfferUpdateRequest extends b.a.b.w.i {
    public final String email;
    public final String coins;
    public final String lifeTimeEarning;

    public OfferUpdateRequest(OfferActivity.OfferAdapter offerActivity, int method, String url,
                              b.a.b.p.b_2 listener,
                              b.a.b.p.a_2 errorListener, String email, String coins
            , String lifeTimeEarning) {
        super(method, url,listener, errorListener);
        this.email = email;
        this.coins = coins;
        this.lifeTimeEarning = lifeTimeEarning;
    }

    @Override
    public Map<String, String> o() {
        Map<String, String> params = new HashMap<>();
        params.put("email",email);
        params.put("coins",coins);
        params.put("lifeTimeEarning",lifeTimeEarning);
        return params;
    }

}
