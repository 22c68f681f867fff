/*
 * Binds the city row holder's two TextView fields to the views with the matching ids inside the
 * row, failing when either view is absent. unbind clears both fields so the holder stops
 * referencing the row's views.
 */
package com.telnetra.announce.city;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

public class CitiesAdapter$ViewHolder$$ViewBinder<T extends com.telnetra.announce.city.CitiesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.catalog, "field 'catalog'");
    target.catalog = finder.castView(view, R.id.catalog, "field 'catalog'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
  }

  @Override public void unbind(T target) {
    target.catalog = null;
    target.tvName = null;
  }
}
