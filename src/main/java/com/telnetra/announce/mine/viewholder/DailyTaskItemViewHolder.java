/*
 * Displays one daily task with its title, content and a receive button whose label and enabled
 * state follow the task's type. The constructor binds the views first and then saves the button's
 * original background, which bindData restores on every call.
 */
package com.telnetra.announce.mine.viewholder;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnetra.announce.R;
import com.telnetra.announce.mine.entity.DailyTasksEntity;

/**
 * 每日任务的item
 * <p>
 */

public class DailyTaskItemViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.content)
    TextView content;

    @Bind(R.id.receive)
    public Button receive;          // 领取按钮

    private Drawable receiveBackground;


    public DailyTaskItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        receiveBackground = receive.getBackground();
    }

    // 此处要和列表项的数据类型的字段对应
    public void bindData(Object data) {
        DailyTasksEntity entity = (DailyTasksEntity) data;
        title.setText(entity.getActivityTitle());
        content.setText(entity.getActivityContent());

        // Reset before branching, because a recycled holder may still be grey and disabled from a
        // claimed task.
        receive.setBackgroundDrawable(receiveBackground);
        receive.setEnabled(true);
        // Type "1" labels the button "go complete" and type "2" labels it "claim now"; any other
        // value, null included, shows "already claimed" with a grey, disabled button.
        if("1".equals(entity.getType())){
            receive.setText("去完成");
        }else if("2".equals(entity.getType())){
            receive.setText("立即领取");
        }else{
            receive.setText("已领取");
            receive.setBackgroundResource(R.drawable.shape_gray_botton);
            receive.setEnabled(false);
        }

    }


}
