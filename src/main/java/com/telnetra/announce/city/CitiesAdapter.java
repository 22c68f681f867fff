/*
 * Feeds a list of cities to a list view, one row per city, with a letter header shown above the
 * first city of each first-letter group. getView reads the shared city list and calls
 * getSectionForPosition and getPositionForSection to decide whether a header shows. A section
 * number is simply the char code of a city's first letter.
 */
package com.telnetra.announce.city;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnetra.announce.R;

import java.util.List;

public class CitiesAdapter extends BaseAdapter implements SectionIndexer {

    private List<CityEntity.DataBean.CityListBean> cities = null;
    private Context context = null;

    public CitiesAdapter(final Context context, List<CityEntity.DataBean.CityListBean> cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public int getCount() {
        return this.cities.size();
    }

    @Override
    public Object getItem(int position) {
        return this.cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only freshly inflated rows are bound and tagged with their holder; recycled rows reuse
        // the holder from the tag, so every row must pass through this branch once.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_home_select_cities, parent, false);
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CityEntity.DataBean.CityListBean bean = this.cities.get(position);
        // replaceAll removes every occurrence of the character, not just a trailing one, so a name
        // containing it twice loses both.
        if (bean.getCityName().indexOf("市") == -1) {
            holder.tvName.setText(bean.getCityName());
        } else {
            holder.tvName.setText((bean.getCityName().replaceAll("市", "")));
        }
        int section = getSectionForPosition(position);
        // The header shows only where this row is the first index with its letter. For letters [B,
        // B, C], position 1 has section 'B', and getPositionForSection('B') returns 0, which is
        // not 1, so its header is hidden. A group split apart in the list gets no second header.
        if (position == getPositionForSection(section)) {
            holder.catalog.setVisibility(View.VISIBLE);
            holder.catalog.setText((bean.getFirstLetter()));
            holder.catalog.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 为索引标题增加下划线
        } else {
            holder.catalog.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            // The char is compared with the int section by its code, so section 66 matches a first
            // letter of 'B'. The scan is linear, and the result is -1 when no city matches.
            if (this.cities.get(i).getFirstLetter().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return this.cities.get(position).getFirstLetter().charAt(0);
    }

    class ViewHolder {

        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.catalog)
        TextView catalog;
    }
}
