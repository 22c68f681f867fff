/*
 * Shows the header of a moment's detail screen: author avatar and name, post date, text, like and
 * comment counts, a delete label for the author, and either one inline image or a three-column
 * image grid. The view inflates its layout into itself and binds its fields during construction,
 * so bindData can run any time after that. bindData fills everything from a
 * DynamicsEntity.MomentsInfoBean and attaches click handlers that report to the single
 * DetailActionListener. Those handlers read the listener when clicked, so it may be set before or
 * after binding. Image taps open ShowPhotoActivity directly rather than going through the
 * listener.
 */
package com.telnetra.announce.dynamic.view;

import android.content.Context;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;
import com.telnetra.announce.activity.ShowPhotoActivity;
import com.telnetra.announce.dynamic.adapter.DynamicImageGridAdapter;
import com.telnetra.announce.dynamic.entity.DynamicsEntity;
import com.telnetra.announce.util.image.ImageLoader;

import frame.util.date.DateFormatter;
import frame.view.recycler.DividerItemDecoration;
import frame.view.recycler.ListViewManager;
import frame.view.recycler.RecyclerConfig;
import frame.view.widget.PraiseView;
import frame.view.widget.RatioImageView;

import java.util.ArrayList;

public class DynamicsDtlHeaderView extends FrameLayout implements View.OnClickListener {
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.ivHead)
    ImageView ivHead;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.ivSex)
    ImageView ivSex;
    @Bind(R.id.tvDes)
    TextView tvDes;
    @Bind(R.id.layout_img)
    FrameLayout layoutImg;
    @Bind(R.id.tvParise)
    public PraiseView tvParise;
    @Bind(R.id.tvComment)
    TextView tvComment;
    @Bind(R.id.tv_like_num)
    public TextView tv_like_num;
    @Bind(R.id.tvDel)
    public TextView tvDel;
    private RatioImageView singleImage;
    private TRecyclerView gridView;
    private DynamicImageGridAdapter gridAdapter;
    private ListViewManager gridHelper;
    /**
     * Replaced by a fresh list on each multi-image bind. The grid's click handler reads this field
     * when tapped, so it always opens the latest list.
     */
    ArrayList<String> imageUrls;
    private Context context;
    private boolean deletable = true;
    public DetailActionListener listener;

    public DynamicsDtlHeaderView(Context context) {
        this(context, null);
    }

    public DynamicsDtlHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public DynamicsDtlHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as root attaches the layout's children to the header. This has
        // to happen before ButterKnife.bind, or every required lookup would throw.
        inflater.inflate(R.layout.layout_dynamics_dtl_header, this);
        ButterKnife.bind(this, this);
    }

    public void setDeleteable(boolean deletable) {
        this.deletable = deletable;
    }

    public void bindData(Object data) {
        // Any other type fails here with ClassCastException.
        DynamicsEntity.MomentsInfoBean moment = (DynamicsEntity.MomentsInfoBean) data;
        tvName.setText(moment.getUser().getNickname());
        ImageLoader.loadAvatar(this.context, moment.getUser().getAvatar(), ivHead);
        ivHead.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickAvatar(v);
                }
            }
        });
        try {
            // createTime is a string of seconds. For example, "1500000000" times 1000 gives
            // 1500000000000 ms. A null or non-numeric value is swallowed, and tvTime keeps its
            // previous text.
            tvTime.setText(DateFormatter.format("yyyy-MM-dd", Long.parseLong(moment.getCreateTime()) * 1000));
        } catch (Exception e) {

        }
        tvDes.setText(moment.getContent());
        // This method only ever makes the delete label visible, and only when the moment's
        // usercode equals the stored "usercode" preference. Otherwise the label keeps whatever
        // visibility it already had.
        if (TextUtils.equals(moment.getUsercode(), MApplication.userPrefs.getString("usercode", ""))) {
            tvDel.setVisibility(View.VISIBLE);
        }
        tv_like_num.setText(moment.getLikeNum());
        tvComment.setText(moment.getCommentNum());
        // Only the exact string "1" counts as liked. Null or any other value leaves the praise
        // view unchecked.
        if ("1".equals(moment.getUser().getIsLike())) {
            tvParise.setChecked(true);
        } else {
            tvParise.setChecked(false);
        }
        // The listener is told first, and then the shown count moves by one from its current text.
        // "12" becomes "13" on check and "11" on uncheck. Text that is not an integer makes
        // Integer.valueOf throw.
        tvParise.setOnPraisCheckedListener(new PraiseView.OnPraisCheckedListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                if (listener != null) listener.onPraiseChanged(isChecked);
                int num = Integer.valueOf(tv_like_num.getText().toString().trim());
                if (isChecked) {
                    tv_like_num.setText(++num + "");
                } else {
                    tv_like_num.setText(--num + "");
                }
            }
        });
        // comma-separated image paths: a single one is shown inline, several in a grid
        String images = moment.getResourcePathStr();
        // Strings of five characters or fewer count as no images and take the else branch.
        if (images != null && images.length() > 5) {
            String[] imageStrs = images.split(",");
            // split drops trailing empty strings, so "a.jpg," still yields one path and is shown
            // inline.
            if (imageStrs.length == 1) {
                singleImage = (RatioImageView) findViewById(R.id.img);
                singleImage.setVisibility(View.VISIBLE);
                final ArrayList<String> imageList = new ArrayList<>();
                imageList.add(imageStrs[0]);
                ImageLoader.loadImage(context, imageStrs[0], singleImage);
                singleImage.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // imageList is built per bind and captured here, so the tap opens the
                        // image shown now, at index 0.
                        ShowPhotoActivity.start(context, imageList, 0);
                    }
                });
            } else {
                // The grid is set up once per view. Repeating this on later binds would add
                // another pair of divider decorations each time.
                if (gridView == null) {
                    gridView = (TRecyclerView) findViewById(R.id.grid_image);
                    gridHelper = new ListViewManager();
                    gridAdapter = new DynamicImageGridAdapter(context);
                    gridAdapter.setListener(new DynamicImageGridAdapter.OnImageClickListener() {
                        @Override
                        public void onItemClick(View v, int position) {
                            ShowPhotoActivity.start(context, imageUrls, position);
                        }
                    });
                    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                    gridView.addItemDecoration(new DividerItemDecoration(context, 1,
                            getResources().getDrawable(R.drawable.list_divider_h5_white)));
                    gridView.addItemDecoration(new DividerItemDecoration(context, 0,
                            getResources().getDrawable(R.drawable.list_divider_h5_white)));

                    RecyclerConfig config = new RecyclerConfig.RecyclerConfigBuilder().setLayoutManager(layoutManager)
                            .setRecyclerView(gridView)
                            .setAdapter(gridAdapter)
                            .build();
                    gridHelper.setConfig(config);
                }
                // Each multi-image bind re-enables the helper and gives it a new list of the split
                // paths. For example, "a,b,c" gives three cells.
                gridHelper.setEnabled(true);
                imageUrls = new ArrayList<String>();
                for (int i = 0; i < imageStrs.length; i++) {
                    imageUrls.add(imageStrs[i]);
                }
                gridHelper.setData(imageUrls);
            }
        } else {
            singleImage = (RatioImageView) findViewById(R.id.img);
            singleImage.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tvDel})
    @Override
    public void onClick(View v) {
        // Without a listener the click is ignored. tvDel is the only id handled.
        if (listener != null) {
            switch (v.getId()) {
                case R.id.tvDel:
                    listener.onClickDelete(v);
                    break;
            }
        }

    }

    /**
     * Sets the same public listener field that every handler reads at click time.
     */
    public void setOnItemClickListener(DetailActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks from the header. In the code here, onClickAvatar fires on avatar taps,
     * onPraiseChanged fires on praise toggles before the count changes, and onClickDelete fires on
     * delete taps.
     */
    public interface DetailActionListener {
        void onClickAvatar(View view);

        void onPraiseChanged(boolean isChecked);

        void onClickComment(View view);

        public void onClickDelete(View view);

        void onImageClick(ArrayList<String> data, int index);
    }
}
