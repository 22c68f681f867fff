/*
 * Looks up the lvResult and tvTips views by id in the given source, casts them and stores them in
 * the activity's fields, throwing if either view is absent; unbind sets both fields back to null.
 */
package com.telnetra.announce.mine;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

public class MyFriendApplyActivity$$ViewBinder<T extends com.telnetra.announce.mine.MyFriendApplyActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.lvResult = finder.castView(finder.findRequiredView(source, R.id.lvResult, "field 'lvResult'"), R.id.lvResult, "field 'lvResult'");
    target.tvTips = finder.castView(finder.findRequiredView(source, R.id.tvTips, "field 'tvTips'"), R.id.tvTips, "field 'tvTips'");
  }

  @Override
  public void unbind(T target)
  {
    target.lvResult = null;
    target.tvTips = null;
  }
}
