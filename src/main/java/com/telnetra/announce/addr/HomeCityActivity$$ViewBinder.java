/*
 * Binds four views of the city-picking screen into its annotated fields by id, and clears those
 * fields again on unbind.
 */
package com.telnetra.announce.addr;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telnetra.announce.R;
import com.telnetra.announce.city.SidebarView;

public class HomeCityActivity$$ViewBinder<T extends HomeCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is missing from the
    // layout. castView does the same when the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.tv_located_city, "field 'tvLocatedCity'");
    target.tvLocatedCity = finder.castView(view, R.id.tv_located_city, "field 'tvLocatedCity'");
    view = finder.findRequiredView(source, R.id.mlistView, "field 'mlistView'");
    target.mlistView = finder.castView(view, R.id.mlistView, "field 'mlistView'");
    view = finder.findRequiredView(source, R.id.textView_dialog, "field 'textViewDialog'");
    target.textViewDialog = finder.castView(view, R.id.textView_dialog, "field 'textViewDialog'");
    view = finder.findRequiredView(source, R.id.sidebarView_main, "field 'sidebarViewMain'");
    target.sidebarViewMain = finder.castView(view, R.id.sidebarView_main, "field 'sidebarViewMain'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the references to the views. initHeader in the activity checks two
    // of these fields for null before using them.
    target.tvLocatedCity = null;
    target.mlistView = null;
    target.textViewDialog = null;
    target.sidebarViewMain = null;
  }
}
