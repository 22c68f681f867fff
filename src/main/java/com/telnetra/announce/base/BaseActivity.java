package com.telnetra.announce.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import frame.app.BaseApplication;

/**
 * Base of the older screens: sets the layout of getLayoutId(), binds the views, then runs
 * initViews, initListeners and initData; onResumeLoad runs on every resume and releaseResources
 * before the views are unbound.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Activity activity;
    protected ProgressHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        helper = new ProgressHelper(this);
        // Added here and removed in onDestroy, so finishAll reaches every live screen of this
        // base.
        BaseApplication.addActivity(this);
        setContentView(getLayoutId());
        // Views are bound before initViews, initListeners and initData, which may use them.
        ButterKnife.bind(this);
        initViews();
        initListeners();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, on the first resume.
        onResumeLoad();
    }

    @Override
    protected void onDestroy() {
        // Runs while the bound views still exist; unbinding comes after it.
        releaseResources();
        helper.dismiss();
        ButterKnife.unbind(this);
        // Leaves the application list before the platform destroys the screen, so finishAll skips
        // it.
        BaseApplication.removeActivity(this);
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public void initListeners() {
    }

    public abstract void initData();

    public void onResumeLoad() {
    }

    public abstract void releaseResources();
}
