/*
 * ButterKnife binder for ArtistDetailFragment. bind finds each of the fragment's seventeen
 * profile, video, order and company views by id in the inflated source and stores it in the
 * matching field; unbind sets all of them back to null. The fragment's initViews and bindDetail
 * write to these fields, so they must run after bind and before unbind.
 */
package com.telnetra.announce.mine.fragment.Artist;

import android.view.View;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

/**
 * ArtistDetailFragment view binding.
 */
public class ArtistDetailFragment$$ViewBinder<T extends ArtistDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up with findRequiredView, which fails with an error naming the field if
   * the id is missing. castView then casts it to the declared field type, so a layout whose view
   * type does not match the field fails here at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tv_city'");
    target.tv_city = finder.castView(view, R.id.tv_city, "field 'tv_city'");
    view = finder.findRequiredView(source, R.id.tv_height, "field 'tv_height'");
    target.tv_height = finder.castView(view, R.id.tv_height, "field 'tv_height'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tv_weight'");
    target.tv_weight = finder.castView(view, R.id.tv_weight, "field 'tv_weight'");
    view = finder.findRequiredView(source, R.id.tv_bwh, "field 'tv_bwh'");
    target.tv_bwh = finder.castView(view, R.id.tv_bwh, "field 'tv_bwh'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday'");
    target.tv_birthday = finder.castView(view, R.id.tv_birthday, "field 'tv_birthday'");
    view = finder.findRequiredView(source, R.id.tv_school, "field 'tv_school'");
    target.tv_school = finder.castView(view, R.id.tv_school, "field 'tv_school'");
    view = finder.findRequiredView(source, R.id.tv_intro, "field 'tv_intro'");
    target.tv_intro = finder.castView(view, R.id.tv_intro, "field 'tv_intro'");
    view = finder.findRequiredView(source, R.id.rl_video, "field 'rl_video'");
    target.rl_video = finder.castView(view, R.id.rl_video, "field 'rl_video'");
    view = finder.findRequiredView(source, R.id.iv_play, "field 'iv_play'");
    target.iv_play = finder.castView(view, R.id.iv_play, "field 'iv_play'");
    view = finder.findRequiredView(source, R.id.iv_video, "field 'iv_video'");
    target.iv_video = finder.castView(view, R.id.iv_video, "field 'iv_video'");
    view = finder.findRequiredView(source, R.id.tv_video, "field 'tv_video'");
    target.tv_video = finder.castView(view, R.id.tv_video, "field 'tv_video'");
    view = finder.findRequiredView(source, R.id.tv_order, "field 'tv_order'");
    target.tv_order = finder.castView(view, R.id.tv_order, "field 'tv_order'");
    view = finder.findRequiredView(source, R.id.rl_order, "field 'rl_order'");
    target.rl_order = finder.castView(view, R.id.rl_order, "field 'rl_order'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    // line2 is declared as a plain View, so the found view is stored without a castView step.
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tv_company'");
    target.tv_company = finder.castView(view, R.id.tv_company, "field 'tv_company'");
    view = finder.findRequiredView(source, R.id.tv_sign_up, "field 'tv_sign_up'");
    target.tv_sign_up = finder.castView(view, R.id.tv_sign_up, "field 'tv_sign_up'");
  }

  /**
   * Clearing every field lets the fragment release its views; any code that touches them after
   * this point sees null.
   */
  @Override public void unbind(T target) {
    target.tv_city = null;
    target.tv_height = null;
    target.tv_weight = null;
    target.tv_bwh = null;
    target.tv_birthday = null;
    target.tv_school = null;
    target.tv_intro = null;
    target.rl_video = null;
    target.iv_play = null;
    target.iv_video = null;
    target.tv_video = null;
    target.tv_order = null;
    target.rl_order = null;
    target.tv_price = null;
    target.line2 = null;
    target.tv_company = null;
    target.tv_sign_up = null;
  }
}
