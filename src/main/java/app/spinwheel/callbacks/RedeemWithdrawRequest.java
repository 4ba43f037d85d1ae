package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cyrinex.earnmoney.spinwheel.ReedemActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class RedeemWithdrawRequest extends StringRequest {
    public final String date, time;
    public final String extra1, extra2, extra3;
    public final ReedemActivity activity;
    public RedeemWithdrawRequest(ReedemActivity activity, int requestMethod, String url,
                          Response.Listener<String> listener, Response.ErrorListener errorListener,
                          String date, String time,
                          String extra1, String extra2, String extra3) {
        super(requestMethod, url, listener, errorListener);
        this.activity=activity;
        this.date=date;
        this.time=time;
        this.extra1=extra1;
        this.extra2=extra2;
        this.extra3=extra3;
    }
    @Override
    public Map<String, String> getParams() {
        String letters = "abcdefghijklmnopqrstuvwxyz";
        StringBuilder builder = (new StringBuilder(letters)).append(letters.toUpperCase()).append("0123456789");
        String drawn = builder.toString();
        char[] sonderfaelle = drawn.toCharArray();
        StringBuilder rson = new StringBuilder();
        for (int i = 0; i < 11;i++) {
            rson.append(sonderfaelle[(new Random()).nextInt(sonderfaelle.length)]);
        }
        String id = rson.toString();
        String finalAmount = activity.amountLabel;
        Map<String, String> params = new HashMap<>();
        params.put("id",id);
        params.put("date",date);
        params.put("time",time);
        params.put("method",activity.paymentMethod);
        params.put("money",finalAmount);
        params.put("i1",extra1);
        params.put("i2",extra2);
        params.put("i3",extra3);
        return params;
    }
}
