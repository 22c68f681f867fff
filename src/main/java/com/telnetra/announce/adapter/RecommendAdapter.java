/*
 * Fills each recommendation row from item_recommend: name and head image, an optional background
 * photo, a sex icon, a star rating, the first service with its price, and a button that opens
 * HomeYueTaActivity for that user. Child views are fetched through ViewHolderUtil.get on the
 * reused or newly inflated row. The button's click listener is replaced on every bind, so a reused
 * row opens the user of its current bean.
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
import com.telnetra.announce.home.HomeYueTaActivity;
import com.telnetra.announce.util.image.ImageLoaderUtil;
import com.telnetra.library.adapter.BaseListAdapter;
import com.telnetra.library.adapter.ViewHolderUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class RecommendAdapter extends BaseListAdapter<RecommendEntity.DataBean> {

    public RecommendAdapter(Activity act, List<RecommendEntity.DataBean> list) {
        super(act, list);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_recommend, null);
        }
        final RecommendEntity.DataBean bean = list.get(position);
        TextView nameText = ViewHolderUtil.get(convertView, R.id.tvName);
        ImageView headView = ViewHolderUtil.get(convertView, R.id.ivHead);
        ImageView sexView = ViewHolderUtil.get(convertView, R.id.ivSex);
        ImageView bgImageView = ViewHolderUtil.get(convertView, R.id.ivBgImg);

        RatingBar ratingBar = ViewHolderUtil.get(convertView, R.id.ratingBar1);
        TextView serviceText = ViewHolderUtil.get(convertView, R.id.tvService);
        TextView priceText = ViewHolderUtil.get(convertView, R.id.tvPrice);

        TextView yueTaButton = ViewHolderUtil.get(convertView, R.id.tvYueTa);

        nameText.setText(bean.getName());
        ImageLoaderUtil.displayImage(activity, bean.getHead_url(), headView);
        // An empty photo URL skips the load and clears the image, so a reused row drops the old one.
        if (!TextUtils.isEmpty(bean.getPhoto_url()))
            ImageLoaderUtil.displayImage(activity, bean.getPhoto_url(), bgImageView);
        else
            bgImageView.setImageDrawable(null);

        // Only the two exact sex strings set an icon; any other value leaves whatever icon a
        // reused row already showed.
        if (TextUtils.equals(bean.getSex(), "男")) {
            sexView.setImageResource(R.mipmap.nan);
        } else if (TextUtils.equals(bean.getSex(), "女")) {
            sexView.setImageResource(R.mipmap.nv);

        }

        // The star text is halved and rounded to one decimal for the bar, e.g. "9" gives 4.5 and
        // "8.5" gives 4.25, formatted as "4.2" under DecimalFormat's default half-even rounding.
        // The star must parse as a float, or parseFloat throws.
        float fValue = Float.parseFloat((bean.getStar())) / 2;
        // Locale.US symbols make the decimal separator a dot, so the formatted text can be read
        // back by parseFloat; a comma-separator locale would make that parse throw.
        DecimalFormat fnum = new DecimalFormat("##0.0", DecimalFormatSymbols.getInstance(Locale.US));
        fValue = Float.parseFloat(fnum.format(fValue));
        ratingBar.setRating(fValue);

        // Only the first service is displayed. A bean with no services clears the service and
        // price text.
        if (bean.getService().size() > 0) {
            serviceText.setText(bean.getService().get(0).getService_name());
            // Price and unit are joined around a fixed currency suffix, e.g. price 200 with unit
            // "h" shows "200元/h".
            priceText.setText(bean.getService().get(0).getPrice() + "元/"
                    + bean.getService().get(0).getUnit());
        } else {
            serviceText.setText("");
            priceText.setText("");
        }

        yueTaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeYueTaActivity.start(activity, bean.getUser_id(), bean.getHead_url(), bean.getName());
            }
        });
        return convertView;
    }
}
