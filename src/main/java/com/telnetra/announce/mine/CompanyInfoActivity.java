/*
 * Shows one company's profile. initViews checks the launching intent's extras, sets up two
 * three-column grids and calls loadData, which sends two requests through MinePresenter instances.
 * Replies come back to onRequestSuccess keyed by event code. It either fills the header text and
 * logo from the company info or hands the artist list to the artist grid's ListController. The
 * chat button opens a private chat with the user carried in the intent's "data" extra. Without
 * extras, initViews returns before any list setup or loading, so the screen keeps its layout
 * defaults.
 */
package com.telnetra.announce.mine;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;
import com.telnetra.announce.util.image.ImageLoader;
import com.telnetra.announce.home.entity.ArtistDetailEntity;
import com.telnetra.announce.mine.adapter.CompanyArtistAdapter;
import com.telnetra.announce.mine.presenter.MinePresenter;
import com.telnetra.announce.mine.entity.CompanyArtistListEntity;
import com.telnetra.announce.mine.entity.CompanyInfoEntity;

import frame.activity.BaseTitleActivity;
import frame.mvp.presenter.MvpPresenter;
import frame.mvp.view.MvpView;
import frame.view.list.DividerItemDecoration;
import frame.view.list.ListConfig;
import frame.view.list.ListController;

import io.rong.imkit.RongIM;

import java.util.HashMap;
import java.util.Map;

public class CompanyInfoActivity extends BaseTitleActivity implements MvpView {


    @Bind(R.id.iv_icon)
    ImageView iv_icon;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_name_ch)
    TextView tv_name_ch;
    @Bind(R.id.tv_name_eh)
    TextView tv_name_eh;
    @Bind(R.id.tv_place)
    TextView tv_place;
    @Bind(R.id.tv_num)
    TextView tv_num;
    @Bind(R.id.tv_intro)
    TextView tv_intro;
    @Bind(R.id.tr_artist_list)
    TRecyclerView gridImage;

    /**
     * Controller that feeds rows into the gridImage view. Its config is set in initViews and its
     * data in onRequestSuccess under code 2.
     */
    private ListController artistList;
    private CompanyArtistAdapter artistAdapter;


    /**
     * Built the same way as artistList, but attached to tr_production_list and using the same
     * adapter class.
     */
    private ListController productionList;
    private CompanyArtistAdapter productionAdapter;
    @Bind(R.id.tr_production_list)
    TRecyclerView tr_production_list;

    /**
     * Last company info reply, kept after it is shown; it stays null until a code 1 reply arrives.
     */
    CompanyInfoEntity companyInfo;

    @Override
    protected MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Each call builds a new MinePresenter bound to this activity. loadData calls it once per
     * request, so the two requests go through separate presenter instances.
     */
    protected MinePresenter newPresenter() {
        return new MinePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_info);

    }

    @Override
    public int getTitleStyle() {
        return MODE_BACK;
    }

    @Override
    public void initTitle() {
        setTitleText("企业详情");
    }

    @Override
    public void initViews() {
        // loadData reads the "id" extra for its target usercode, so without extras the lists are
        // left unconfigured and nothing is requested.
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }
        //艺人
        artistList = new ListController();
        artistAdapter = new CompanyArtistAdapter(this);
        // Three spans in a vertical staggered grid. The production grid below uses the same shape.
        StaggeredGridLayoutManager artistLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        // Two decorations, built with arguments 1 and 0, draw the same divider drawable; the
        // production grid repeats this pair.
        gridImage.addItemDecoration(new DividerItemDecoration(this, 1, getResources().getDrawable(R.drawable.list_divider_h5_white)));
        gridImage.addItemDecoration(new DividerItemDecoration(this, 0, getResources().getDrawable(R.drawable.list_divider_h5_white)));
        ListConfig artistListConfig = new ListConfig.ListConfigBuilder<>()
                .adapter(artistAdapter)
                .recyclerView(gridImage)
                .layoutManager(artistLayoutManager).build();
        artistList.setConfig(artistListConfig);

        //作品
        productionList = new ListController();
        productionAdapter = new CompanyArtistAdapter(this);
        StaggeredGridLayoutManager productionLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        tr_production_list.addItemDecoration(new DividerItemDecoration(this, 1, getResources().getDrawable(R.drawable.list_divider_h5_white)));
        tr_production_list.addItemDecoration(new DividerItemDecoration(this, 0, getResources().getDrawable(R.drawable.list_divider_h5_white)));
        ListConfig productionListConfig = new ListConfig.ListConfigBuilder<>()
                .adapter(productionAdapter)
                .recyclerView(tr_production_list)
                .layoutManager(productionLayoutManager).build();
        productionList.setConfig(productionListConfig);

        // Runs only after both controllers are configured, because a code 2 reply calls
        // artistList.setData.
        loadData();
    }


    public void showCompanyInfo(CompanyInfoEntity companyInfo) {
        tv_name.setText(companyInfo.getName());
        tv_name_ch.setText(companyInfo.getName());
        tv_name_eh.setText(companyInfo.getEnglishName());
        tv_place.setText(companyInfo.getAddress());
        tv_num.setText(companyInfo.getPeopleNum());
        tv_intro.setText(companyInfo.getIntro());
        ImageLoader.loadImage(this, companyInfo.getLogo(), iv_icon);

    }

    @OnClick(R.id.btn_to_chat)
    @Override
    public void onClick(View v) {
        // The base class handles the click first; the switch then acts only on the chat button's
        // id.
        super.onClick(v);
        switch (v.getId()) {

            case R.id.btn_to_chat:
                // A missing extras bundle or a null "data" entry leaves the tap without effect.
                if (RongIM.getInstance() == null || getIntent() == null || getIntent().getExtras() == null || getIntent().getExtras().getSerializable("data") == null) {
                    return;
                }
                // The "data" extra must be an ArtistDetailEntity. Its user info supplies the chat
                // peer's usercode and the nickname passed as the chat title.
                ArtistDetailEntity artistDetailEntity = (ArtistDetailEntity) getIntent().getExtras().getSerializable("data");
                RongIM.getInstance().startPrivateChat(this, artistDetailEntity.getUserInfo().getUsercode(), artistDetailEntity.getUserInfo().getNickname());
                break;
        }
    }


    /**
     * Event code 1 marks the company info reply and 2 the artist list; onRequestSuccess switches on
     * these, so they must stay in step. A missing stored usercode or id is sent as an empty
     * string.
     */
    public void loadData() {
        Map<String, String> infoParams = new HashMap<>();
        infoParams.put("usercode", MApplication.sharedPreferences.getString("usercode", ""));
        infoParams.put("targetUsercode", getIntent().getExtras().getString("id", ""));
        newPresenter().getCompanyInfo(infoParams, 1);

        Map<String, String> artistParams = new HashMap<String, String>();
        artistParams.put("usercode", MApplication.sharedPreferences.getString("usercode", ""));
        artistParams.put("targetUsercode", getIntent().getExtras().getString("id", ""));
        // Asks for the first page of artists, six per page, given as strings because the parameter
        // map holds only strings.
        artistParams.put("size", "6");
        artistParams.put("page", "1");
        newPresenter().getCompanyArtistList(artistParams, 2);
    }

    /**
     * Failures and errors are ignored, so the views keep whatever they showed before.
     */
    @Override
    public void onRequestFailed(int evCode) {

    }

    @Override
    public void onRequestError(int evCode) {

    }

    @Override
    public void onRequestSuccess(Object object, int evCode) {
        switch (evCode) {
            case 1:
                // The casts assume the presenter passes a CompanyInfoEntity for code 1 and a
                // CompanyArtistListEntity for code 2; other codes fall through untouched.
                companyInfo = (CompanyInfoEntity) object;
                showCompanyInfo(companyInfo);
                break;
            case 2:

                CompanyArtistListEntity artists = (CompanyArtistListEntity) object;
                artistList.setData(artists.getArtistList());
                break;
        }
    }
}
