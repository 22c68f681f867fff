package frame.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * RecyclerView的ViewHolder基类: binds the subclass's @Bind views and shows one row's data.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    protected View holderView;

    public BaseViewHolder(View itemView) {
        super(itemView);
        this.holderView = itemView;
        // Fields are bound before the subclass constructor body runs, so they can be used there.
        ButterKnife.bind(this, itemView);
    }

    public abstract void bindData(Object data);
}
