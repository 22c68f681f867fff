/*
 * Fills one row of a moments list from a DynamicsEntity.MomentsInfoBean: author, date, text,
 * counts, like state, delete visibility and images. Fields are bound once in the constructor.
 * bindData runs again each time RecyclerView reuses the holder, so values set for a previous
 * moment remain unless overwritten. A single image is shown inline, while several go into a
 * three-column grid that is built on first use and refilled on each bind. Praise, delete and body
 * taps are not handled here; those views are public fields.
 */
package com.telnetra.announce.dynamic.viewholder;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;
import com.telnetra.announce.activity.ShowPhotoActivity;
import com.telnetra.announce.dynamic.adapter.DynamicImageGridAdapter;
import com.telnetra.announce.dynamic.adapter.DynamicListAdapter;
import com.telnetra.announce.dynamic.entity.DynamicsEntity;
import com.telnetra.announce.util.image.ImageLoader;

import frame.util.date.DateFormatter;
import frame.view.recycler.DividerItemDecoration;
import frame.view.recycler.ListViewManager;
import frame.view.recycler.RecyclerConfig;
import frame.view.widget.PraiseView;
import frame.view.widget.RatioImageView;

import java.util.ArrayList;

public class DynamicItemViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.ivHead)
    ImageView ivHead;
    @Bind(R.id.ivSex)
    ImageView ivSex;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvDes)
    TextView tvDes;
    @Bind(R.id.tvParise)
    public PraiseView tvParise;
    @Bind(R.id.tvComment)
    TextView tvComment;
    @Bind(R.id.tvDel)
    public TextView tvDel;

    @Bind(R.id.tv_like_num)
    public TextView tv_like_num;
    /** The row's body; a tap on it opens the detail. */
    @Bind(R.id.layout_content)
    public View layoutContent;
    /**
     * Redeclares itemView, which hides ViewHolder's field. The constructor points both at the same
     * row.
     */
    public View itemView;

    private RatioImageView singleImage;
    private TRecyclerView gridView;
    private DynamicImageGridAdapter gridAdapter;
    private ListViewManager gridHelper;
    ArrayList<String> imageUrls;

    public DynamicItemViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        // Binding in the constructor lets every later bindData call use the fields without looking
        // views up again.
        ButterKnife.bind(this, itemView);
    }

    /**
     * dataType must be non-null. TYPE_MINE shows delete, TYPE_ALL only on the user's own moments,
     * and every other case hides it explicitly because rows are recycled.
     */
    public void bindData(Object data, String dataType) {
        DynamicsEntity.MomentsInfoBean moment = (DynamicsEntity.MomentsInfoBean) data;
        if (dataType.equals(DynamicListAdapter.TYPE_MINE)) {
            tvDel.setVisibility(View.VISIBLE);
        } else if (dataType.equals(DynamicListAdapter.TYPE_HIS)) {
            tvDel.setVisibility(View.GONE);
        } else {
            // The moment's usercode is compared with the stored "usercode" preference, which reads
            // as an empty string when unset.
            tvDel.setVisibility(TextUtils.equals(moment.getUsercode(), MApplication.userPrefs.getString("usercode", "")) ? View.VISIBLE : View.GONE);
        }
        tvName.setText(moment.getUser().getNickname());
        ImageLoader.loadAvatar(itemView.getContext(), moment.getUser().getAvatar(), ivHead);
        try {
            // createTime holds seconds as text and is scaled to ms, so "86400" becomes 86400000.
            // Parse failures are swallowed, and tvTime then keeps the text from the previous row
            // bound to this holder.
            tvTime.setText(DateFormatter.format("yyyy-MM-dd", Long.parseLong(moment.getCreateTime()) * 1000));
        } catch (Exception e) {

        }
        tvDes.setText(moment.getContent());
        tvComment.setText(moment.getCommentNum());
        tv_like_num.setText(moment.getLikeNum());
        // Only "1" checks the praise view. Both states are set so that a recycled row never keeps
        // the old one.
        if ("1".equals(moment.getUser().getIsLike())) {
            tvParise.setChecked(true);
        } else {
            tvParise.setChecked(false);
        }
        // comma-separated image paths: a single one is shown inline, several in a grid
        String images = moment.getResourcePathStr();
        // Five characters or fewer counts as no images.
        if (images != null && images.length() > 5) {
            String[] imageStrs = images.split(",");
            // Trailing commas produce no extra entries, so "x.jpg," stays on the single-image
            // path.
            if (imageStrs.length == 1) {
                singleImage = (RatioImageView) itemView.findViewById(R.id.img);
                singleImage.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(itemView.getContext(), imageStrs[0], singleImage);
            } else {
                // Setup runs once per holder. Repeating it on reuse would stack another pair of
                // dividers on the grid.
                if (gridView == null) {
                    gridView = (TRecyclerView) itemView.findViewById(R.id.grid_image);
                    gridHelper = new ListViewManager();
                    gridAdapter = new DynamicImageGridAdapter(itemView.getContext());
                    gridAdapter.setListener(new DynamicImageGridAdapter.OnImageClickListener() {
                        @Override
                        public void onItemClick(View v, int position) {
                            // imageUrls is read when tapped, so a recycled holder opens the list
                            // from its latest bind.
                            ShowPhotoActivity.start(itemView.getContext(), imageUrls, position);
                        }
                    });
                    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                    gridView.addItemDecoration(new DividerItemDecoration(itemView.getContext(), 1,
                            itemView.getResources().getDrawable(R.drawable.list_divider_h5_white)));
                    gridView.addItemDecoration(new DividerItemDecoration(itemView.getContext(), 0,
                            itemView.getResources().getDrawable(R.drawable.list_divider_h5_white)));

                    RecyclerConfig config = new RecyclerConfig.RecyclerConfigBuilder().setLayoutManager(layoutManager)
                            .setRecyclerView(gridView).setAdapter(gridAdapter)
                            .build();
                    gridHelper.setConfig(config);
                }
                gridHelper.setEnabled(true);
                // A new list is built per bind; for example, "a,b" gives two cells. The click
                // handler above picks it up through the field.
                imageUrls = new ArrayList<String>();
                for (int i = 0; i < imageStrs.length; i++) {
                    imageUrls.add(imageStrs[i]);
                }
                gridHelper.setData(imageUrls);
            }
        } else {
            // The string is too short to hold a path, so the inline image is hidden.
            singleImage = (RatioImageView) itemView.findViewById(R.id.img);
            singleImage.setVisibility(View.GONE);
        }
    }
}
