/*
 * Builds the form body for a new-account POST. Most fields come from the constructor, while coins
 * and lifeTimeEarning both start at 1000 and loginCount, disabled and referred start at 0.
 * referredBy is "-", password is empty, and the token is read from TokenProvider.
 */
package app.spinwheel.callbacks;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class RegisterRequest extends StringRequest {
    public final Context register;
    public final RandomStringGenerator codeGenerator;
    public final String name;
    public final String email;
    public final String uid;
    public final String date;
    public final String time;

    public RegisterRequest(Context register, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, RandomStringGenerator codeGenerator, String name, String email, String uid, String date, String time){
        super(method,url,listener,errorListener);

        this.register=register;
        this.codeGenerator=codeGenerator;
        this.name=name;
        this.email=email;
        this.uid=uid;
        this.date=date;
        this.time=time;
    }

    /**
     * Runs each time Volley asks for the body, so the uppercased referral code from
     * generateRandomString(6) and the stored token are fetched anew on every call.
     */
    @Override
    public Map<String, String> getParams(){
        String coins=String.valueOf(1000);
        String zero= String.valueOf(0);
        // TokenProvider keeps the first context it is given and returns "-" when nothing has been
        // saved under tag_token.
        String token =TokenProvider.getInstance(register).getToken();
        String referralCode=(codeGenerator.generateRandomString(6)).toUpperCase();
        Map<String,String> params=new HashMap<>();
        params.put("name",name);
        params.put("email", email);
        params.put("coins",coins);
        params.put("uid", uid);
        params.put("lifeTimeEarning",coins);
        params.put("loginCount",zero);
        params.put("disabled",zero);
        params.put("referred",zero);
        params.put("date", date);
        params.put("time", time);
        params.put("referredBy","-");
        params.put("token",token);
        params.put("password","");
        params.put("referralCode",referralCode);
        return params;
    }
}
