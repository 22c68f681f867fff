/*
 * Binds DynamicDeatailActivity's comment list, refresh frame, comment input and send button from
 * the source by ID, casting each to its field type; unbind clears all four fields. The send button
 * also gets a click listener that forwards to target.onClick, so tapping it runs the activity's
 * send path.
 */
package com.telnetra.announce.dynamic;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.R;
import com.telnetra.announce.base.view.PtrMaterialFrameLayout;

public class DynamicDeatailActivity$$ViewBinder<T extends com.telnetra.announce.dynamic.DynamicDeatailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tr_comment_list, "field 'trCommentList'");
    target.trCommentList = (TRecyclerView) finder.castView(view, R.id.tr_comment_list, "field 'trCommentList'");
    view = finder.findRequiredView(source, R.id.ptr_home_material_style_ptr_frame, "field 'ptrHomeMaterialStylePtrFrame'");
    target.ptrHomeMaterialStylePtrFrame = (PtrMaterialFrameLayout) finder.castView(view, R.id.ptr_home_material_style_ptr_frame, "field 'ptrHomeMaterialStylePtrFrame'");
    view = finder.findRequiredView(source, R.id.etComment, "field 'etComment'");
    target.etComment = (EditText) finder.castView(view, R.id.etComment, "field 'etComment'");
    // The description names both the field and the onClick method, since this one view serves
    // both.
    view = finder.findRequiredView(source, R.id.tvSend, "field 'tvSend' and method 'onClick'");
    target.tvSend = (Button) finder.castView(view, R.id.tvSend, "field 'tvSend'");
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive right after another one,
    // which helps keep a fast double tap from sending the same comment twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.trCommentList = null;
    target.ptrHomeMaterialStylePtrFrame = null;
    target.etComment = null;
    target.tvSend = null;
  }
}
