/*
 * Connects a ConfirmedNumberItemViewHolder to its row views. bind looks up the head image, title
 * and type views by resource id and stores each one in the holder's field. unbind clears those
 * same three fields, so the holder no longer refers to the views.
 */
package com.telnetra.announce.im.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

public class ConfirmedNumberItemViewHolder$$ViewBinder<T extends ConfirmedNumberItemViewHolder>
        implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing under source, and castView converts the view to
   * the field's type; the quoted label names the field in either failure.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'");
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
  }

  @Override public void unbind(T target) {
    target.iv_head = null;
    target.tvTitle = null;
    target.tvType = null;
  }
}
