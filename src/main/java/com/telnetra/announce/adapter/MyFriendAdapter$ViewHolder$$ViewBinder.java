/*
 * Sets and clears the three view fields of a MyFriendAdapter.ViewHolder for ButterKnife, which
 * runs bind when MyFriendAdapter calls ButterKnife.bind on a newly inflated row.
 */
package com.telnetra.announce.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

@SuppressWarnings("unchecked")
public class MyFriendAdapter$ViewHolder$$ViewBinder<T extends MyFriendAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, if the id is absent from the row, so the
    // row layout must contain catalog, tvName and ivHead.
    view = finder.findRequiredView(source, R.id.catalog, "field 'catalog'");
    target.catalog = finder.castView(view, R.id.catalog, "field 'catalog'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
  }

  @Override
  public void unbind(T target) {
    target.catalog = null;
    target.tvName = null;
    target.ivHead = null;
  }
}
