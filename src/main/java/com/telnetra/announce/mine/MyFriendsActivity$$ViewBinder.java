/*
 * Binds five views of the friends screen into the activity's fields by id, and each lookup throws
 * if its view is absent from the source. unbind clears the same five fields so the activity stops
 * holding the view objects.
 */
package com.telnetra.announce.mine;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

public class MyFriendsActivity$$ViewBinder<T extends com.telnetra.announce.mine.MyFriendsActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // Each lookup passes the id and the field description twice; the description text only feeds
    // the error raised when the view is missing or has the wrong type.
    target.tvLocatedCity = finder.castView(finder.findRequiredView(source, R.id.tv_located_city, "field 'tvLocatedCity'"), R.id.tv_located_city, "field 'tvLocatedCity'");
    target.mlistView = finder.castView(finder.findRequiredView(source, R.id.mlistView, "field 'mlistView'"), R.id.mlistView, "field 'mlistView'");
    target.textViewDialog = finder.castView(finder.findRequiredView(source, R.id.textView_dialog, "field 'textViewDialog'"), R.id.textView_dialog, "field 'textViewDialog'");
    target.sidebarViewMain = finder.castView(finder.findRequiredView(source, R.id.sidebarView_main, "field 'sidebarViewMain'"), R.id.sidebarView_main, "field 'sidebarViewMain'");
    target.layoutLocate = finder.castView(finder.findRequiredView(source, R.id.layout_locate, "field 'layoutLocate'"), R.id.layout_locate, "field 'layoutLocate'");
  }

  @Override
  public void unbind(T target)
  {
    target.tvLocatedCity = null;
    target.mlistView = null;
    target.textViewDialog = null;
    target.sidebarViewMain = null;
    target.layoutLocate = null;
  }
}
