/*
 * Static confirmation screen that only inflates the withdraw_success layout and adds nothing
 * beyond the base activity's behavior.
 */
package com.cyrinex.earnmoney.spinwheel;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ashby.earnmoneygames.spintowin.R;

public class WithdrawSuccess extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.withdraw_success);
    }
}
