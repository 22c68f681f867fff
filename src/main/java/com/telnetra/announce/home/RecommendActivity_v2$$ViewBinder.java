/*
 * Binds three views of a RecommendActivity_v2 to its fields by resource id and clears them again.
 * bind looks up each required view in source through the Finder, casts it to the field's type and
 * stores it on the target. It also routes clicks on the publish button through a
 * DebouncingOnClickListener to the target's onClick. unbind nulls the same three fields.
 */
package com.telnetra.announce.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telnetra.announce.R;

public class RecommendActivity_v2$$ViewBinder<T extends com.telnetra.announce.home.RecommendActivity_v2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error that findRequiredView raises when no
    // view with this id exists in source.
    view = finder.findRequiredView(source, R.id.tr_foot_list, "field 'trFootList'");
    target.trFootList = finder.castView(view, R.id.tr_foot_list, "field 'trFootList'");
    view = finder.findRequiredView(source, R.id.ptr_home_material_style_ptr_frame, "field 'ptrHomeMaterialStylePtrFrame'");
    target.ptrHomeMaterialStylePtrFrame = finder.castView(view, R.id.ptr_home_material_style_ptr_frame, "field 'ptrHomeMaterialStylePtrFrame'");
    view = finder.findRequiredView(source, R.id.fab_publish, "field 'fab_publish' and method 'onClick'");
    target.fab_publish = finder.castView(view, R.id.fab_publish, "field 'fab_publish'");
    // The debouncing listener drops repeat taps that arrive before the previous click has been
    // handled, so target.onClick is not run twice for a double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * Only the three bound fields are cleared; the click listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.trFootList = null;
    target.ptrHomeMaterialStylePtrFrame = null;
    target.fab_publish = null;
  }
}
