package com.telnetra.announce.mine.fragment.Artist;

import android.view.View;

import butterknife.ButterKnife;

import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.R;
import com.telnetra.announce.base.view.PtrMaterialFrameLayout;

/**
 * ArtistAlbumFragment view binding.
 */
public class ArtistAlbumFragment$$ViewBinder<T extends ArtistAlbumFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tr_foot_list, "field 'trFootList'");
    target.trFootList = (TRecyclerView) finder.castView(view, R.id.tr_foot_list, "field 'trFootList'");
    view = (View) finder.findRequiredView(source, R.id.ptr_home_material_style_ptr_frame, "field 'ptrHomeMaterialStylePtrFrame'");
    target.ptrHomeMaterialStylePtrFrame = (PtrMaterialFrameLayout) finder.castView(view, R.id.ptr_home_material_style_ptr_frame, "field 'ptrHomeMaterialStylePtrFrame'");
  }

  /**
   * Drops the view references so the fragment does not hold onto its old views after they are
   * destroyed.
   */
  @Override public void unbind(T target) {
    target.trFootList = null;
    target.ptrHomeMaterialStylePtrFrame = null;
  }
}
