package com.telnetra.announce.mine.adapter;

import android.view.View;

/**
 * The grid of an artist's images; only its tap listener is used, by the profile tab.
 */
public class ArtistImageGridAdapter {

    public interface OnItemClickListener {
        /**
         * Receives the tapped view and its position in the grid.
         */
        void onItemClick(View view, int position);
    }
}
