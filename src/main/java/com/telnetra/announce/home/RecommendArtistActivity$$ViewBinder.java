/*
 * Binds the activity's list, refresh frame, four filter labels and divider from a layout source
 * into its fields, then clears those fields again on unbind. bind looks up each id with
 * findRequiredView, which fails with the given description when the view is absent, and castView
 * checks the expected type. The four labels also get a click listener that forwards to the
 * activity's single onClick. unbind nulls the same seven fields that bind filled, so the activity
 * keeps no view references afterwards.
 */
package com.telnetra.announce.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.R;
import com.telnetra.announce.base.view.PtrMaterialFrameLayout;

public class RecommendArtistActivity$$ViewBinder<T extends RecommendArtistActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.trFootList = (TRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.tr_foot_list, "field 'trFootList'"), R.id.tr_foot_list, "field 'trFootList'");
    target.ptrHomeMaterialStylePtrFrame = (PtrMaterialFrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.ptr_home_material_style_ptr_frame, "field 'ptrHomeMaterialStylePtrFrame'"), R.id.ptr_home_material_style_ptr_frame, "field 'ptrHomeMaterialStylePtrFrame'");
    // One local reference is reused for each clickable view so the same looked-up view both fills
    // the field and receives the listener.
    View view;
    view = (View) finder.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onClick'");
    target.tvType = (TextView) finder.castView(view, R.id.tvType, "field 'tvType'");
    // The debouncing listener drops repeated clicks that arrive in quick succession, then hands
    // the view to onClick, which tells the four labels apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      )
      {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onClick'");
    target.tvCity = (TextView) finder.castView(view, R.id.tvCity, "field 'tvCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      )
      {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice' and method 'onClick'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      )
      {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvSex, "field 'tvSex' and method 'onClick'");
    target.tvSex = (TextView) finder.castView(view, R.id.tvSex, "field 'tvSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      )
      {
        target.onClick(v);
      }
    });
    // The divider is looked up without a type cast or listener; the activity uses it only as the
    // anchor that the filter popup drops below.
    target.div = (View) finder.findRequiredView(source, R.id.div, "field 'div'");
  }

  @Override
  public void unbind(T target) {
    // The fields are cleared in the same order bind set them; the activity checks the refresh
    // frame for null before using it in late callbacks.
    target.trFootList = null;
    target.ptrHomeMaterialStylePtrFrame = null;
    target.tvType = null;
    target.tvCity = null;
    target.tvPrice = null;
    target.tvSex = null;
    target.div = null;
  }
}
