/*
 * Renders one comment row in a post's detail list: the commenter's name, avatar and time, and the
 * comment text. A reply to another user gets a reply prefix that names that user.
 */
package com.telnetra.announce.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnetra.announce.R;
import com.telnetra.announce.entity.DynamicsDetailEntity;
import com.telnetra.announce.util.image.ImageLoader;
import com.telnetra.library.adapter.BaseListAdapter;
import com.telnetra.library.adapter.ViewHolder;

import java.util.List;

public class DynamicsCommentAdapter extends BaseListAdapter<DynamicsDetailEntity.DataBean> {

    public DynamicsCommentAdapter(Activity activity, List<DynamicsDetailEntity.DataBean> list) {
        super(activity, list);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {

        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dynamics_comment, null);
        DynamicsDetailEntity.DataBean bean = list.get(position);

        ImageView headView = ViewHolder.get(convertView, R.id.ivHead);
        TextView nameView = ViewHolder.get(convertView, R.id.tvName);
        TextView timeView = ViewHolder.get(convertView, R.id.tvTime);
        TextView commentView = ViewHolder.get(convertView, R.id.tvComment);

        nameView.setText(bean.getName());
        ImageLoader.load(context, bean.getHead_url(), headView);
        timeView.setText(bean.getCreated());

        // A be_reply_id of 0 marks a plain comment. Otherwise the text is built as HTML with the
        // replied-to name in color #222222. Both the name and the content go through htmlEncode,
        // so any tags in them show as text, and String.valueOf turns a null into the word null.
        // For example, reply name u1 and content ok give 回复u1 : ok, with u1 colored.
        if (bean.getBe_reply_id() == 0)
            commentView.setText(bean.getContent());
        else
            commentView.setText(Html.fromHtml("回复<font color='#222222'>" + TextUtils.htmlEncode(String.valueOf(bean.getBe_reply_name())) + "</font> : " + TextUtils.htmlEncode(String.valueOf(bean.getContent()))));

        return convertView;
    }
}
