/*
 * Wires the seller page fragment to its layout: each field is found by id in the source, cast and
 * stored. tvMore and the six image views also get a click listener that forwards to
 * target.onClick, and the fragment's onClick then tells these views apart by their id. unbind
 * clears all sixteen view fields but leaves the listeners attached to the views.
 */
package com.telnetra.announce.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telnetra.announce.R;
import com.telnetra.announce.flow.FlowTagLayout;

public class MaiPageFragment$$ViewBinder<T extends MaiPageFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because the anonymous listeners capture it; each findRequiredView fails with
   * its description string when the id is missing from source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvSocial, "field 'tvSocial'");
    target.tvSocial = finder.castView(view, R.id.tvSocial, "field 'tvSocial'");
    view = finder.findRequiredView(source, R.id.tvSchool, "field 'tvSchool'");
    target.tvSchool = finder.castView(view, R.id.tvSchool, "field 'tvSchool'");
    view = finder.findRequiredView(source, R.id.tvZhuanye, "field 'tvZhuanye'");
    target.tvZhuanye = finder.castView(view, R.id.tvZhuanye, "field 'tvZhuanye'");
    view = finder.findRequiredView(source, R.id.tvLove, "field 'tvLove'");
    target.tvLove = finder.castView(view, R.id.tvLove, "field 'tvLove'");
    view = finder.findRequiredView(source, R.id.tvIntro, "field 'tvIntro'");
    target.tvIntro = finder.castView(view, R.id.tvIntro, "field 'tvIntro'");
    view = finder.findRequiredView(source, R.id.ftlLanguage, "field 'ftlLanguage'");
    target.ftlLanguage = finder.castView(view, R.id.ftlLanguage, "field 'ftlLanguage'");
    // The description names both the field and the click method, so a missing tvMore is reported
    // for both bindings.
    view = finder.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onClick'");
    target.tvMore = finder.castView(view, R.id.tvMore, "field 'tvMore'");
    // The debouncing listener ignores further clicks until its posted re-enable runs, so a quick
    // double tap opens the photo viewer only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // img1 to img6 repeat the tvMore pattern; each listener passes its own view, and that view's
    // id selects the starting photo index in onClick.
    view = finder.findRequiredView(source, R.id.img1, "field 'img1' and method 'onClick'");
    target.img1 = finder.castView(view, R.id.img1, "field 'img1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img2, "field 'img2' and method 'onClick'");
    target.img2 = finder.castView(view, R.id.img2, "field 'img2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img3, "field 'img3' and method 'onClick'");
    target.img3 = finder.castView(view, R.id.img3, "field 'img3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img4, "field 'img4' and method 'onClick'");
    target.img4 = finder.castView(view, R.id.img4, "field 'img4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img5, "field 'img5' and method 'onClick'");
    target.img5 = finder.castView(view, R.id.img5, "field 'img5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img6, "field 'img6' and method 'onClick'");
    target.img6 = finder.castView(view, R.id.img6, "field 'img6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three service fields get no listener and are filled only by the fragment's service
    // request.
    view = finder.findRequiredView(source, R.id.tvServiceName, "field 'tvServiceName'");
    target.tvServiceName = finder.castView(view, R.id.tvServiceName, "field 'tvServiceName'");
    view = finder.findRequiredView(source, R.id.tvServicePrice, "field 'tvServicePrice'");
    target.tvServicePrice = finder.castView(view, R.id.tvServicePrice, "field 'tvServicePrice'");
    view = finder.findRequiredView(source, R.id.tvServiceDes, "field 'tvServiceDes'");
    target.tvServiceDes = finder.castView(view, R.id.tvServiceDes, "field 'tvServiceDes'");
  }

  /**
   * Nulling the fields lets the fragment's callbacks detect, through tvSocial and tvServiceName,
   * that the views are gone; the listeners still reference target until the views are released.
   */
  @Override public void unbind(T target) {
    target.tvSocial = null;
    target.tvSchool = null;
    target.tvZhuanye = null;
    target.tvLove = null;
    target.tvIntro = null;
    target.ftlLanguage = null;
    target.tvMore = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.img6 = null;
    target.tvServiceName = null;
    target.tvServicePrice = null;
    target.tvServiceDes = null;
  }
}
