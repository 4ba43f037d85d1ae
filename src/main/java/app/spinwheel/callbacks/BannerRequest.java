package app.spinwheel.callbacks;

import b.a.b.p.a_2;
import b.a.b.p.b_2;
import b.a.b.w.i;

import com.cyrinex.earnmoney.spinwheel.OfferActivity;

import java.util.HashMap;
import java.util.Map;

public class BannerRequest extends i {

    public BannerRequest(OfferActivity activity, int method, String url, b_2 responseListener, a_2 errorListener) {
        super(method, url, responseListener, errorListener);

    }

    @Override
    public Map<String, String> o() {
        HashMap<String, String> params = new HashMap<>();
        params.put("banner", "7");
        return params;
    }
}
