/*
 * Connects an AnnoucementActivity to its layout: bind looks up each view by id in the source,
 * casts it where needed and stores it in the activity's package-visible fields, and gives the
 * type, city, price and sex labels a DebouncingOnClickListener that forwards to the activity's
 * onClick. unbind nulls the same seven fields. If an id is missing from the layout,
 * findRequiredView throws, and the quoted description names the field in the message.
 */
package com.telnetra.announce.annoucement;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.R;
import com.telnetra.announce.base.view.PtrMaterialFrameLayout;

public class AnnoucementActivity$$ViewBinder<T extends com.telnetra.announce.annoucement.AnnoucementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view stays in the shared local so the click listener below is attached to the same
    // instance that was just cast into tvType.
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onClick'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onClick'");
    target.tvCity = finder.castView(view, R.id.tvCity, "field 'tvCity'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice' and method 'onClick'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSex, "field 'tvSex' and method 'onClick'");
    target.tvSex = finder.castView(view, R.id.tvSex, "field 'tvSex'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.div, "field 'div'");
    // div is stored as a plain View with no cast; the activity uses it only as the anchor the
    // filter popup drops below.
    target.div = view;
    view = finder.findRequiredView(source, R.id.tr_foot_list, "field 'trFootList'");
    target.trFootList = finder.castView(view, R.id.tr_foot_list, "field 'trFootList'");
    view = finder.findRequiredView(source, R.id.ptr_home_material_style_ptr_frame, "field 'ptrHomeMaterialStylePtrFrame'");
    target.ptrHomeMaterialStylePtrFrame = finder.castView(view, R.id.ptr_home_material_style_ptr_frame, "field 'ptrHomeMaterialStylePtrFrame'");
  }

  /**
   * After this the activity's view fields are null, so any code that touches them after unbinding
   * sees null.
   */
  @Override
  public void unbind(T target) {
    target.tvType = null;
    target.tvCity = null;
    target.tvPrice = null;
    target.tvSex = null;
    target.div = null;
    target.trFootList = null;
    target.ptrHomeMaterialStylePtrFrame = null;
  }
}
