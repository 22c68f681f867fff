/*
 * Fills each search result row from item_search_mai with the same bean type the recommendation
 * adapters use: name, head image, sex icon, star rating, city, profession as the intro text, and
 * all service names on one line. Views are fetched with ViewHolderUtil.get on a reused or newly
 * inflated row, and every field except the sex icon is overwritten on each call.
 */
package com.telnetra.announce.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.telnetra.announce.R;
import com.telnetra.announce.entity.RecommendEntity;
import com.telnetra.announce.util.image.ImageLoaderUtil;
import com.telnetra.library.adapter.BaseListAdapter;
import com.telnetra.library.adapter.ViewHolderUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class SearchMaiAdapter extends BaseListAdapter<RecommendEntity.DataBean> {

    public SearchMaiAdapter(Activity act, List<RecommendEntity.DataBean> list) {
        super(act, list);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_search_mai, null);
        }
        final RecommendEntity.DataBean bean = list.get(position);
        TextView nameText = ViewHolderUtil.get(convertView, R.id.tvMaiName);
        ImageView headView = ViewHolderUtil.get(convertView, R.id.ivMaiHead);
        ImageView sexView = ViewHolderUtil.get(convertView, R.id.ivMaiSex);

        RatingBar ratingBar = ViewHolderUtil.get(convertView, R.id.ratingBar1);
        TextView cityText = ViewHolderUtil.get(convertView, R.id.tvMaiCity);
        TextView introText = ViewHolderUtil.get(convertView, R.id.tvMaiIntro);
        TextView serviceText = ViewHolderUtil.get(convertView, R.id.tvService);

        nameText.setText(bean.getName());
        ImageLoaderUtil.displayImage(activity, bean.getHead_url(), headView);
        // Only the two exact sex strings set an icon; any other value leaves a reused row's
        // previous icon.
        if (TextUtils.equals(bean.getSex(), "男")) {
            sexView.setImageResource(R.mipmap.nan);
        } else if (TextUtils.equals(bean.getSex(), "女")) {
            sexView.setImageResource(R.mipmap.nv);

        }

        // Halved and kept to one decimal, e.g. star "6" shows 3.0; the Locale.US symbols keep a
        // dot separator so the parse back succeeds.
        float fValue = Float.parseFloat((bean.getStar())) / 2;
        DecimalFormat fnum = new DecimalFormat("##0.0", new DecimalFormatSymbols(Locale.US));
        fValue = Float.parseFloat(fnum.format(fValue));
        ratingBar.setRating(fValue);

        // Every service name is followed by six spaces, trailing ones included, so services A and
        // B show as "A      B      ", and no services leaves the text empty.
        StringBuilder builder=new StringBuilder();
        for (int i = 0; i < bean.getService().size(); i++) {
            builder.append(bean.getService().get(i).getService_name());
            builder.append("      ");
        }
        serviceText.setText(builder.toString());
        introText.setText(bean.getProfession());
        cityText.setText(bean.getCity());

        return convertView;
    }
}
