package app.spinwheel.callbacks;

import com.cyrinex.earnmoney.spinwheel.OfferActivity;

import java.util.HashMap;
import java.util.Map;

public class OfferCodeRequest extends b.a.b.w.i {
    public final String code;

    public OfferCodeRequest(OfferActivity.OfferAdapter offerActivity,int method, String url, b.a.b.p.b_2 listener,
                             b.a.b.p.a_2 errorListener, String code) {
        super(method, url,listener, errorListener);
        this.code = code;
    }

    @Override
    public Map<String, String> o() {
        Map<String, String> params = new HashMap<>();
        params.put("code",code);
        return params;
    }



}
