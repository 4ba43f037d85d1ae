package app.spinwheel.callbacks;

import android.content.Context;
import android.content.SharedPreferences;

public class TokenProvider {

    public static Context appContext=null;
    public static TokenProvider instance = null;

    /**
     * Class constructor
     * @param context Context
     */
    public TokenProvider(Context context){
        appContext=context;
    }

    /**
     * Method to access the object of this singleton class
     * @return instance of class
     */
    public static synchronized TokenProvider getInstance(Context context){
        if(instance==null){
            instance=new TokenProvider(context);
        }
        return instance;
    }

    /**
     *
     * @return stored token, or "-" if none is stored
     */
    public String getToken(){
        SharedPreferences preferences= appContext.getSharedPreferences("TokenPreference",Context.MODE_PRIVATE);
        return preferences.getString("tag_token","-");
    }
}
