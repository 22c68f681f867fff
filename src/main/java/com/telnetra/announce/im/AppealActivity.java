/*
 * Titled screen that inflates the appeal layout and sets the bar title to "发起申诉"; initView is
 * empty, so nothing on the screen is wired up here.
 */
package com.telnetra.announce.im;

import android.os.Bundle;

import com.telnetra.announce.R;

import frame.activity.BaseTitleActivity;

public class AppealActivity extends BaseTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appeal);
    }

    @Override
    public int getTitleType() {
        return 2;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        setTitleText("发起申诉");
    }

    @Override
    public void initView() {

    }
}
