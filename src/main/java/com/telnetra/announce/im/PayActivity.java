/*
 * Screen that inflates activity_pay, sets its title text and title style 2, and leaves initViews
 * empty, so it binds no views and loads no data.
 */
package com.telnetra.announce.im;

import android.os.Bundle;

import com.telnetra.announce.R;

import frame.activity.BaseTitleActivity;

public class PayActivity extends BaseTitleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitleText("付款");
    }

    @Override
    public int getTitleStyle() {
        return 2;
    }

    @Override
    public void initViews() {

    }
}
