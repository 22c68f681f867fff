/*
 * Connects the comment-row fields of DynamicsCommentListViewHolder to their views by id and later
 * releases them. ButterKnife.bind finds this binder by the holder's class name plus the
 * $$ViewBinder suffix.
 */
package com.telnetra.announce.dynamic.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

import frame.view.widget.RatioImageView;

/**
 * Binds the five views of a comment row. A missing id throws when it is looked up.
 */
public class DynamicsCommentListViewHolder$$ViewBinder<T extends DynamicsCommentListViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView casts to the field's declared type, so a view of another type than
        // RatioImageView fails here.
        view = finder.findRequiredView(source, R.id.img_avatar, "field 'img_avatar'");
        target.img_avatar = finder.castView(view, R.id.img_avatar, "field 'img_avatar'");
        view = finder.findRequiredView(source, R.id.txt_name, "field 'txt_name'");
        target.txt_name = finder.castView(view, R.id.txt_name, "field 'txt_name'");
        view = finder.findRequiredView(source, R.id.txt_comment_content, "field 'txt_comment_content'");
        target.txt_comment_content = finder.castView(view, R.id.txt_comment_content, "field 'txt_comment_content'");
        // The id is txt_delete while the field is txtDelete. The quoted text only appears in error
        // messages.
        view = finder.findRequiredView(source, R.id.txt_delete, "field 'txtDelete'");
        target.txtDelete = finder.castView(view, R.id.txt_delete, "field 'txtDelete'");
        // layoutComment is a plain View, so it is stored without a cast.
        view = finder.findRequiredView(source, R.id.layout_comment, "field 'layoutComment'");
        target.layoutComment = view;
    }

    /**
     * Clears all five fields. Holders must not be rebound after this.
     */
    @Override
    public void unbind(T target) {
        target.img_avatar = null;
        target.txt_name = null;
        target.txt_comment_content = null;
        target.txtDelete = null;
        target.layoutComment = null;
    }
}
