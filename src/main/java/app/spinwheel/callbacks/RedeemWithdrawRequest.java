/*
 * Builds the form body for a withdraw request. Date, time and the three payment details are fixed
 * at construction. The payment method and amount are read from the activity when Volley asks for
 * the body, so they reflect the activity's state at send time. A new random id is made each time
 * getParams runs.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cyrinex.earnmoney.spinwheel.ReedemActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class RedeemWithdrawRequest extends StringRequest {
    public final String date, time;
    public final String accountName, paymentId, phoneNumber;
    public final ReedemActivity activity;
    public RedeemWithdrawRequest(ReedemActivity activity, int requestMethod, String url,
                          Response.Listener<String> listener, Response.ErrorListener errorListener,
                          String date, String time,
                          String accountName, String paymentId, String phoneNumber) {
        super(requestMethod, url, listener, errorListener);
        this.activity=activity;
        this.date=date;
        this.time=time;
        this.accountName=accountName;
        this.paymentId=paymentId;
        this.phoneNumber=phoneNumber;
    }
    @Override
    public Map<String, String> getParams() {
        String letters = "abcdefghijklmnopqrstuvwxyz";
        // The alphabet is the 26 lower-case letters, the 26 upper-case letters and the 10 digits,
        // 62 characters in total.
        StringBuilder builder = (new StringBuilder(letters)).append(letters.toUpperCase()).append("0123456789");
        String alphabet = builder.toString();
        char[] alphabetChars = alphabet.toCharArray();
        StringBuilder idBuilder = new StringBuilder();
        // Builds an 11-character id; each character is picked independently and uniformly from the
        // 62, so it may repeat.
        for (int i = 0; i < 11;i++) {
            idBuilder.append(alphabetChars[(new Random()).nextInt(alphabetChars.length)]);
        }
        String id = idBuilder.toString();
        // The amount is taken from the activity's amountLabel field as is, with no parsing or
        // checking here.
        String amount = activity.amountLabel;
        Map<String, String> params = new HashMap<>();
        params.put("id",id);
        params.put("date",date);
        params.put("time",time);
        params.put("method",activity.paymentMethod);
        params.put("money",amount);
        params.put("i1",accountName);
        params.put("i2",paymentId);
        params.put("i3",phoneNumber);
        return params;
    }
}
