/*
 * ButterKnife binder for DailyTaskItemViewHolder, reached through the ButterKnife.bind call in the
 * holder's constructor: bind resolves the title and content TextViews and the receive Button by id
 * and casts them into the fields, and unbind nulls all three. Declaring unbind first has no effect
 * on the order of calls.
 */
package com.telnetra.announce.mine.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

public class DailyTaskItemViewHolder$$ViewBinder<T extends DailyTaskItemViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void unbind(T target) {
    target.title = null;
    target.content = null;
    target.receive = null;
  }

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (TextView) finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.receive, "field 'receive'");
    target.receive = (Button) finder.castView(view, R.id.receive, "field 'receive'");
  }
}
