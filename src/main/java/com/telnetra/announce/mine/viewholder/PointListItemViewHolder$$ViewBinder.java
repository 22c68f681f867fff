/*
 * ButterKnife binder for PointListItemViewHolder, used by the ButterKnife.bind call in its
 * constructor: bind looks up the required tv_price, tv_state and tv_date views by id and casts
 * each into its field, and unbind nulls all three so the holder releases the views.
 */
package com.telnetra.announce.mine.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

public class PointListItemViewHolder$$ViewBinder<T extends PointListItemViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void unbind(T target) {
    target.tv_price = null;
    target.tv_state = null;
    target.tv_date = null;
  }

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = (TextView) finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    target.tv_state = (TextView) finder.castView(view, R.id.tv_state, "field 'tv_state'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = (TextView) finder.castView(view, R.id.tv_date, "field 'tv_date'");
  }

}
