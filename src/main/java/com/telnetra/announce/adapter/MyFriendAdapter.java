/*
 * Shows a friend list where a letter header appears only on the first row of each first letter.
 * getSectionForPosition uses a row's first-letter char code as its section, getPositionForSection
 * scans for the first row with that code, and getView compares the two to decide whether the row
 * opens a group. Rows sharing a letter fall under one header only if they are adjacent, because
 * later non-adjacent rows with that letter show no header. The list is held by reference and
 * shrunk through removeItem.
 */
package com.telnetra.announce.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnetra.announce.R;
import com.telnetra.announce.entity.MyFriendEntity;
import com.telnetra.announce.util.image.ImageLoaderUtil;

import java.util.List;

public class MyFriendAdapter extends BaseAdapter implements SectionIndexer {

    private List<MyFriendEntity.DataBean> beans = null;
    private Context context = null;

    public MyFriendAdapter(Context context, List<MyFriendEntity.DataBean> beans) {
        this.context = context;
        this.beans = beans;
    }
    @Override
    public Object[] getSections() {
        return null;
    }

    //返回首字母为该section的第一个位置，没有则返回-1
    @Override
    public int getPositionForSection(int section) {
        // Linear scan from the top: for first letters A, A, B, section 'B' (66) returns 2 and
        // section 'C' returns -1. Every bean's first letter must be non-empty, as charAt(0) is
        // read on each one up to the match.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = beans.get(i).getFirstLetter();
            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    //根据ListView的当前位置获取分类的首字母的Char ascii值
    @Override
    public int getSectionForPosition(int position) {
        return beans.get(position).getFirstLetter().charAt(0);
    }


    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void removeItem(int position) {
        // The removal changes the list shared with the caller, and the notify makes the ListView
        // redraw so headers are recomputed for the shifted positions.
        beans.remove(position);
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vHolder = null;
        // Only a freshly inflated row is bound and tagged; a recycled row takes the holder from
        // its tag, so its views are looked up once.
        if (convertView == null) {
            vHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_friend, parent, false);
            ButterKnife.bind(vHolder, convertView);
            convertView.setTag(vHolder);
        } else {
            vHolder = (ViewHolder) convertView.getTag();
        }

        final MyFriendEntity.DataBean contact = beans.get(position);
        vHolder.tvName.setText(contact.getName());
        ImageLoaderUtil.loadImage(context,contact.getHead_url(),vHolder.ivHead);

        // 根据position获取首字母的ascii值
        int section = getSectionForPosition(position);
        //第一次出现该首字母时，标题栏可见
        if (position == getPositionForSection(section)) {
            vHolder.catalog.setVisibility(View.VISIBLE);
            vHolder.catalog.setText(contact.getFirstLetter());
            //设置首字母的下划线
            vHolder.catalog.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        } else {
            // GONE rather than an empty text, so a recycled row that used to open a group also
            // loses the header's space.
            vHolder.catalog.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.catalog)
        TextView catalog;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.ivHead)
        ImageView ivHead;
    }
}
