/*
 * Lets the user pick a sex option, posts it as an OptionSelectEvent on the default EventBus and
 * closes. Every event carries typeId "4" with an option code and a display label: "0" with 不限
 * (any), "1" with 男 (male), "2" with 女 (female). Whoever subscribes receives the choice, since
 * this screen returns no result through its intent.
 */
package com.telnetra.announce.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.telnetra.announce.R;
import com.telnetra.announce.base.BaseActivity;
import com.telnetra.announce.event.OptionSelectEvent;

import de.greenrobot.event.EventBus;

public class SelecrSexActivity extends BaseActivity {
    @Bind(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Constant first argument of every OptionSelectEvent posted from this screen.
     */
    private String typeId = "4";

    public static void start(Context context) {
        context.startActivity(new Intent(context, SelecrSexActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_selecr_sex;
    }

    @Override
    public void initViews() {
        tvTitle.setText("选择性别");
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResumeLoad() {

    }

    @Override
    public void releaseResources() {

    }

    @OnClick({R.id.ivLeft, R.id.tvAll, R.id.tvNan, R.id.tvNv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvAll:
                // Each option posts its event before finish. The back icon finishes without
                // posting, so a subscriber then receives nothing.
                EventBus.getDefault().post(new OptionSelectEvent(typeId, "0","不限"));
                finish();
                break;
            case R.id.tvNan:
                EventBus.getDefault().post(new OptionSelectEvent(typeId, "1","男"));
                finish();
                break;
            case R.id.tvNv:
                EventBus.getDefault().post(new OptionSelectEvent(typeId, "2","女"));
                finish();
                break;
            default:
                break;
        }
    }
}
