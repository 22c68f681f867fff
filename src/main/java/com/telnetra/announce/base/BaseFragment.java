/*
 * Fragment base whose onCreateView builds the progress helper, inflates the layout and binds
 * views; onViewCreated then runs initData before initViews, and onDestroyView closes the dialog
 * and unbinds the views.
 */
package com.telnetra.announce.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the older fragments: inflates getLayoutId(), binds the views, then runs initData (which
 * reads the arguments) and initViews once the view exists.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity activity;
    protected ProgressHelper helper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity is attached by the time onCreateView runs, so activity and the helper
        // are set here.
        activity = getActivity();
        helper = new ProgressHelper(activity);
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs first so that subclasses can read arguments into fields that initViews
        // then uses.
        initData();
        initViews();
    }

    @Override
    public void onDestroyView() {
        helper.dismiss();
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initData();
}
