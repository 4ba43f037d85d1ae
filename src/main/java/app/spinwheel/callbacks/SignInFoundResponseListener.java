package app.spinwheel.callbacks;

import android.app.Dialog;

import com.cyrinex.earnmoney.spinwheel.SignInActivity;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SignInFoundResponseListener implements b.a.b.p.b_2 {
    public final SignInActivity activity;
    public final Dialog dialog;
    public final String email;
    public final String uid;

    public SignInFoundResponseListener(SignInActivity activity, Dialog dialog, String email, String uid) {
        this.activity = activity;
        this.dialog = dialog;
        this.email = email;
        this.uid = uid;
    }

    @Override
    public final void a(Object rawResponse) {
        String response = (String) rawResponse;
        Objects.requireNonNull(activity);

        try {
            JSONObject obj = new JSONObject(response);
            String mess = obj.getString("message");
            JSONArray jsonArray = obj.getJSONArray("Data");
            if (mess.equals("Found")) {
                for (int x = 0; x < jsonArray.length(); x++) {
                    JSONObject object = jsonArray.getJSONObject(x);
                    int coins = object.getInt("coins");
                    int life = object.getInt("lifeTimeEarning");
                    b.a.b.n<String> request = new SignInUpdateRequest(activity, 1,
                            "https://rewards.example/spinwheel/updateCoinsRefer.php",
                            new SignInLoginResponseListener(activity, dialog, email),
                            SignInSecondErrorListener.INSTANCE,
                            coins, life, uid);
                    b.a.b.o requestQueue1 = a.t.a_2.y(activity);
                    request.v = new b.a.b.f_2(20000, 1, 1.0f);
                    requestQueue1.a(request);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
