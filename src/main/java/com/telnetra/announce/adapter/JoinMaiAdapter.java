/*
 * Renders each joined candidate as a row with an avatar, user id, optional self-quoted budget,
 * star rating and introduction. The budget appears as HTML with the amount in a colored font, or
 * is hidden when its text is "0.00". The star string is parsed, halved and rounded to one decimal
 * before it reaches the RatingBar. Child views are looked up on every bind of a new or recycled
 * item_jion_mai row.
 */
package com.telnetra.announce.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.telnetra.announce.R;
import com.telnetra.announce.entity.JionMaiEntity;
import com.telnetra.announce.utils.image.ImageLoader;
import com.telnetra.library.adapter.BaseListAdapter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class JoinMaiAdapter extends BaseListAdapter<JionMaiEntity.DataBean> {

    public JoinMaiAdapter(Activity mActivity, List<JionMaiEntity.DataBean> mDatas) {
        super(mActivity, mDatas);
    }

    @Override
    public View getItemView(int position, View mConvertView, ViewGroup mParent) {
        if (mConvertView == null) {
            // Inflated without a parent only when there is no recycled row.
            mConvertView = LayoutInflater.from(context).inflate(R.layout.item_jion_mai, null);
        }
        JionMaiEntity.DataBean dataBean = dataList.get(position);
        ImageView ivHead = (ImageView) mConvertView.findViewById(R.id.ivHead);
        TextView tvMaiId = (TextView) mConvertView.findViewById(R.id.tvMaiId);
        RatingBar ratingBar = (RatingBar) mConvertView
                .findViewById(R.id.ratingBar1);
        TextView tvBudget = (TextView) mConvertView.findViewById(R.id.tvBudget);
        TextView tvIntro = (TextView) mConvertView.findViewById(R.id.tvIntro);
        ImageLoader.loadImage(context,dataBean.getHead_url(),ivHead);
        // The user id is passed straight to setText; it is shown as text only if the getter
        // returns a string.
        tvMaiId.setText(dataBean.getUser_id());
        // Exact text match on "0.00" hides the budget; any other text, including "0", is shown.
        if (!TextUtils.equals(dataBean.getBudget(),"0.00")) {
            tvBudget.setVisibility(View.VISIBLE);
            // Html.fromHtml turns the font tag into a colored span, so the amount is inserted into
            // markup unescaped.
            tvBudget.setText(Html.fromHtml("自报价:<font color='#ffcb00'>" + dataBean.getBudget() + "</font> : 元"));
        } else {
            tvBudget.setVisibility(View.GONE);
        }

        // the star value is on a 10-point scale, the rating bar shows 5
        float star = Float.parseFloat(dataBean.getStar()) / 2;
        // US symbols force a '.' decimal separator, so the formatted text can be parsed back by
        // Float.parseFloat in any locale.
        DecimalFormat df = new DecimalFormat("##0.0", new DecimalFormatSymbols(Locale.US));
        String starStr = df.format(star);
        // The pattern rounds half-even to one decimal; for example star "9.5" gives 4.75,
        // formatted "4.8", rating 4.8.
        ratingBar.setRating(Float.parseFloat(starStr));
        tvIntro.setText(dataBean.getIntro());
        return mConvertView;
    }
}
