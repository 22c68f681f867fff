/*
 * Binds the card, type and state views of an application-record row onto an
 * ApplyArtistTypeViewHolder. Each view is required: it is looked up by id and cast to the field's
 * type. `unbind` clears all three fields.
 */
package com.telnetra.announce.mine.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

public class ApplyArtistTypeViewHolder$$ViewBinder<T extends ApplyArtistTypeViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cardView, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.cardView, "field 'cardView'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    target.tv_state = finder.castView(view, R.id.tv_state, "field 'tv_state'");
  }

  public void unbind(T target) {
    target.cardView = null;
    target.tv_type = null;
    target.tv_state = null;
  }
}
