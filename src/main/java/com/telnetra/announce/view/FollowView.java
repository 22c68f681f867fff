/*
 * Follow button made of a text and an icon inflated from custom_follow_btn; setState switches the
 * whole view between its followed and not-followed looks.
 */
package com.telnetra.announce.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnetra.announce.R;

/**
 * Description: 自定义关注/取消关注按钮View<br>
 */
public class FollowView extends LinearLayout {
    public TextView followText;
    public ImageView followIcon;

    public FollowView(Context context) {
        super(context);
    }

    /**
     * Inflates custom_follow_btn into this layout, then finds both children before setState uses
     * them.
     */
    public FollowView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.custom_follow_btn, this, true);
        followText = (TextView) findViewById(R.id.tv_follow);
        followIcon = (ImageView) findViewById(R.id.iv_follow);
        // default isFollow is false.
        setState(false);
    }

    /**
     * true shows the "followed" label in grey with the followed icon and a grey background
     * drawable; false shows the "follow" label in orange with the unfollowed icon and an orange
     * background drawable.
     */
    public void setState(boolean isFollow){
        if(isFollow){
            followText.setText("已关注");
            followText.setTextColor(Color.parseColor("#999999"));
            followIcon.setBackgroundResource(R.mipmap.icon_follow);
            setBackgroundResource(R.drawable.bg_stroke_empty_bg_999_r5);
        }else{
            followText.setText("关注");
            followText.setTextColor(Color.parseColor("#ffa506"));
            followIcon.setBackgroundResource(R.mipmap.icon_unfollow);
            setBackgroundResource(R.drawable.bg_stroke_empty_bg_ff902e_r5);
        }
    }
}
