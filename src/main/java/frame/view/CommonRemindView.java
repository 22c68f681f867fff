/*
 * A centered LinearLayout that inflates a reminder box with a title, message text, cancel and
 * confirm buttons and a divider line, binds them to fields, and passes both button clicks to one
 * external listener. The text setters return this for chaining. setTitle, setConfirmText and
 * setCancelText hide their part when given null, while setContent ignores null. Every setter
 * touches bound fields, so it works only after init has run, which each constructor ensures.
 */
package frame.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnetra.announce.R;

/**
 * 通用确定、取消显示提醒弹出框.
 */
public class CommonRemindView extends LinearLayout implements View.OnClickListener {

    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.txt_remind)
    TextView txtRemind;
    @Bind(R.id.btn_cancel)
    TextView btnCancel;
    @Bind(R.id.btn_true)
    TextView btnTrue;
    @Bind(R.id.line)
    View line;

    private OnClickListener clickListener;


    public CommonRemindView(Context context) {
        this(context, null);
    }

    public CommonRemindView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    /**
     * defStyle is ignored; this delegates to the two-argument constructor, which runs init with 0.
     */
    public CommonRemindView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    /**
     * The layout is inflated into this view first so the ids exist. Then both buttons route clicks
     * to onClick, and only then does ButterKnife.bind fill the annotated fields.
     */
    public void init(Context context, AttributeSet attrs, int defStyle) {
        setGravity(Gravity.CENTER);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_commen_remind, this);
        view.findViewById(R.id.btn_true).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        ButterKnife.bind(this, this);
    }

    /**
     * Not passed to super, so the layout itself never gets this listener; it is only called from
     * onClick when one of the two buttons is pressed.
     */
    @Override
    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * 设置标题文字， 传入 null 隐藏掉标题
     *
     * @param title 标题
     */
    public CommonRemindView setTitle(String title) {
        if (title == null) {
            txtTitle.setVisibility(GONE);
        } else {
            txtTitle.setVisibility(VISIBLE);
            txtTitle.setText(title);
        }
        return this;
    }

    /**
     * 设置显示内容的对齐方式
     *
     * @param gravity {@link android.view.Gravity}
     */
    public void setContentGravity(int gravity) {
        // Values of 0 or below are skipped, so Gravity.NO_GRAVITY leaves the current alignment
        // unchanged.
        if (gravity > 0)
            txtRemind.setGravity(gravity);
    }

    public CommonRemindView setContent(String content) {
        if (content != null) {
            txtRemind.setText(content);
        }
        return this;
    }

    /**
     * A null confirm text hides the divider as well. Any other text shows the divider again,
     * whatever the cancel button's state.
     */
    public CommonRemindView setConfirmText(String confirm) {
        if (confirm == null) {
            btnTrue.setVisibility(GONE);
            line.setVisibility(GONE);
        } else {
            btnTrue.setVisibility(VISIBLE);
            btnTrue.setText(confirm);
            if (btnTrue.getVisibility() == View.VISIBLE) {
                line.setVisibility(VISIBLE);
            }
        }
        return this;
    }

    /**
     * The divider is hidden with the cancel button. When cancel text is set, the divider is shown
     * only if the confirm button is visible.
     */
    public CommonRemindView setCancelText(String cancel) {
        if (cancel == null) {
            btnCancel.setVisibility(GONE);
            line.setVisibility(GONE);
        } else {
            btnCancel.setVisibility(VISIBLE);
            btnCancel.setText(cancel);
            if (btnTrue.getVisibility() == View.VISIBLE) {
                line.setVisibility(VISIBLE);
            }
        }
        return this;
    }


    /**
     * v is the pressed button, so the listener can tell confirm from cancel by comparing v.getId()
     * with R.id.btn_true and R.id.btn_cancel.
     */
    @Override
    public void onClick(View v) {
        if (clickListener != null)
            clickListener.onClick(v);
    }

}
