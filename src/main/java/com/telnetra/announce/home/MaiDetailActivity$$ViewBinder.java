/*
 * Connects MaiDetailActivity's view fields to its layout and sends clicks to its single onClick
 * handler. bind looks up each id through the ButterKnife Finder, casts the view into the matching
 * field on the target, and gives each clickable id a debouncing listener that forwards to
 * target.onClick. Four ids (ivLeft, llytMessage, llytYueta, llytChat) get a listener but no field.
 * unbind nulls the fields that bind assigned, while the listeners stay on the views. bind has to
 * run after the layout is inflated, because every lookup is required.
 */
package com.telnetra.announce.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telnetra.announce.R;

/**
 * The bound T extends MaiDetailActivity, so the binder can assign the activity's package-private
 * fields directly, which works only because it sits in the same package.
 */
public class MaiDetailActivity$$ViewBinder<T extends MaiDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each cast has to follow its own find before the
    // next find overwrites the variable.
    View view;
    // findRequiredView throws with the quoted description when the id is missing from the source,
    // so binding stops at the first absent view.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tvRight, "field 'tvRight'");
    // ivRight is both stored and clickable, so the same looked-up view is cast into the field and
    // then given the listener.
    view = finder.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onClick'");
    target.ivRight = finder.castView(view, R.id.ivRight, "field 'ivRight'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished
    // dispatching, so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.tl_dream_tabs, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tl_dream_tabs, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.vp_dream_content, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_dream_content, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.ratingBar1, "field 'ratingBar1'");
    target.ratingBar1 = finder.castView(view, R.id.ratingBar1, "field 'ratingBar1'");
    view = finder.findRequiredView(source, R.id.ivMaiHead, "field 'ivMaiHead'");
    target.ivMaiHead = finder.castView(view, R.id.ivMaiHead, "field 'ivMaiHead'");
    view = finder.findRequiredView(source, R.id.tvMaiName, "field 'tvMaiName'");
    target.tvMaiName = finder.castView(view, R.id.tvMaiName, "field 'tvMaiName'");
    view = finder.findRequiredView(source, R.id.ivMaiSex, "field 'ivMaiSex'");
    target.ivMaiSex = finder.castView(view, R.id.ivMaiSex, "field 'ivMaiSex'");
    view = finder.findRequiredView(source, R.id.tvLocation, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tvLocation, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.llytGuanzhu, "field 'llytGuanzhu' and method 'onClick'");
    target.llytGuanzhu = finder.castView(view, R.id.llytGuanzhu, "field 'llytGuanzhu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.llytAlter, "field 'llytAlter' and method 'onClick'");
    target.llytAlter = finder.castView(view, R.id.llytAlter, "field 'llytAlter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.llytBottom, "field 'llytBottom'");
    target.llytBottom = finder.castView(view, R.id.llytBottom, "field 'llytBottom'");
    view = finder.findRequiredView(source, R.id.tvLook, "field 'tvLook'");
    target.tvLook = finder.castView(view, R.id.tvLook, "field 'tvLook'");
    // ivLeft and the three rows after it are click targets only, with no matching field, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ivLeft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.llytMessage, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.llytYueta, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.llytChat, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Exactly the fifteen fields assigned in bind are cleared here; an added @Bind field needs
    // both an assignment above and a null here to keep the two in step.
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.convenientBanner = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.ratingBar1 = null;
    target.ivMaiHead = null;
    target.tvMaiName = null;
    target.ivMaiSex = null;
    target.tvLocation = null;
    target.llytGuanzhu = null;
    target.llytAlter = null;
    target.llytBottom = null;
    target.tvLook = null;
  }
}
