package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cyrinex.earnmoney.spinwheel.MainRegister;

import java.util.HashMap;
import java.util.Map;

public class ReferralCodeCheckRequest extends StringRequest {

    public final String referralCode;
    public ReferralCodeCheckRequest(MainRegister register, int post, String url, Response.Listener<String> success, Response.ErrorListener error, String referralCode){
        super(post,url,success,error);
        this.referralCode=referralCode;
    }

    @Override
    public Map<String, String> getParams(){
        Map<String,String> parameters=new HashMap<>();
        parameters.put("referralCode",referralCode);
        return parameters;
    }
}
