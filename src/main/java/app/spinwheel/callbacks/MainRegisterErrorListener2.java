package app.spinwheel.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyrinex.earnmoney.spinwheel.MainRegister;

public final class MainRegisterErrorListener2 implements Response.ErrorListener {
    public final MainRegister activity;

    public MainRegisterErrorListener2(MainRegister activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        final MainRegister mainRegister = activity;
        Toast.makeText(mainRegister,""+error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
