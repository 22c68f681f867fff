/*
 * Connects ArtistDynamicFragment's list and pull-to-refresh frame fields to their views. bind
 * looks up each one by ID in source and fails with the quoted field description if a view is
 * missing or of the wrong type. unbind clears both fields.
 */
package com.telnetra.announce.mine.fragment.Artist;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

public class ArtistDynamicFragment$$ViewBinder<T extends ArtistDynamicFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.trFootList = finder.castView(finder.findRequiredView(source, R.id.tr_foot_list, "field 'trFootList'"), R.id.tr_foot_list, "field 'trFootList'");
    target.ptrHomeMaterialStylePtrFrame = finder.castView(finder.findRequiredView(source, R.id.ptr_home_material_style_ptr_frame, "field 'ptrHomeMaterialStylePtrFrame'"), R.id.ptr_home_material_style_ptr_frame, "field 'ptrHomeMaterialStylePtrFrame'");
  }

  @Override public void unbind(T target) {
    target.trFootList = null;
    target.ptrHomeMaterialStylePtrFrame = null;
  }
}
