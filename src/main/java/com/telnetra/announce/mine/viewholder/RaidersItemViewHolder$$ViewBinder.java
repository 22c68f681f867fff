/*
 * ButterKnife binder for RaidersItemViewHolder: bind finds the required text view by id and casts
 * it into the text field, and unbind clears that field.
 */
package com.telnetra.announce.mine.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

public class RaidersItemViewHolder$$ViewBinder<T extends RaidersItemViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void unbind(T target) {
    target.text = null;
  }

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = (TextView) finder.castView(view, R.id.text, "field 'text'");
  }
}
