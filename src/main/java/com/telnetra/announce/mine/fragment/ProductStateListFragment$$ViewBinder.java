/*
 * Binds six views from the product list layout onto a ProductStateListFragment and wires up the
 * four sort tabs. For each field, `bind` looks up the view with that id in `source` and casts it
 * to the field's type before assigning it to `target`. Any id missing from the layout makes the
 * lookup fail. The four tab TextViews also get a click listener that forwards to `target.onClick`,
 * so one handler serves all of them and tells them apart by view id. `unbind` clears every field
 * it set, so the target keeps no references to the destroyed view tree.
 */
package com.telnetra.announce.mine.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telnetra.announce.R;

public class ProductStateListFragment$$ViewBinder<T extends ProductStateListFragment> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tr_product_list, "field 'trProductList'");
    target.trProductList = finder.castView(view, R.id.tr_product_list, "field 'trProductList'");
    view = finder.findRequiredView(source, R.id.ptr_material_style_ptr_frame, "field 'ptrMaterialStylePtrFrame'");
    target.ptrMaterialStylePtrFrame = finder.castView(view, R.id.ptr_material_style_ptr_frame, "field 'ptrMaterialStylePtrFrame'");
    // The description names both the field and the method, so an error for a missing view mentions
    // both things that depend on it.
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onClick'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // which stops a double tap from starting two refreshes.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        public void doClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onClick'");
    target.tvCity = finder.castView(view, R.id.tvCity, "field 'tvCity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        public void doClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice' and method 'onClick'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        public void doClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tvSex, "field 'tvSex' and method 'onClick'");
    target.tvSex = finder.castView(view, R.id.tvSex, "field 'tvSex'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        public void doClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
  }

  /**
   * This must clear the same six fields that bind assigns; the target's null check on the refresh
   * frame relies on these being null after unbinding.
   */
  public void unbind(T target) {
    target.trProductList = null;
    target.ptrMaterialStylePtrFrame = null;
    target.tvType = null;
    target.tvCity = null;
    target.tvPrice = null;
    target.tvSex = null;
  }
}
