/*
 * ButterKnife binder for ArtistAlbumFragment. bind looks up the recycler view and the
 * pull-to-refresh frame by id in the inflated source and casts them into the fragment's two
 * fields; unbind drops them again.
 */
package com.telnetra.announce.mine.fragment.Artist;

import android.view.View;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

/**
 * ArtistAlbumFragment view binding.
 */
public class ArtistAlbumFragment$$ViewBinder<T extends ArtistAlbumFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the id is missing from the layout,
    // so a layout change shows up as soon as the fragment binds.
    view = finder.findRequiredView(source, R.id.tr_foot_list, "field 'trFootList'");
    target.trFootList = finder.castView(view, R.id.tr_foot_list, "field 'trFootList'");
    view = finder.findRequiredView(source, R.id.ptr_home_material_style_ptr_frame, "field 'ptrHomeMaterialStylePtrFrame'");
    target.ptrHomeMaterialStylePtrFrame = finder.castView(view, R.id.ptr_home_material_style_ptr_frame, "field 'ptrHomeMaterialStylePtrFrame'");
  }

  /**
   * Nulling the fields here is why ArtistAlbumFragment.onRequestError checks
   * ptrHomeMaterialStylePtrFrame for null before using it.
   */
  @Override public void unbind(T target) {
    target.trFootList = null;
    target.ptrHomeMaterialStylePtrFrame = null;
  }
}
