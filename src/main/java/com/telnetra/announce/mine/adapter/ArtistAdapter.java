/*
 * Every row gets two listeners on each bind, one on its check box and one on its root view, both
 * carrying the bound position. The owner flag is only passed to the holder, which decides what the
 * row shows.
 */
package com.telnetra.announce.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.telnetra.announce.R;
import com.telnetra.announce.mine.viewholder.ArtistItemViewHolder;

import frame.adapter.BaseListAdapter;

/**
 * A notice's sign-ups. The notice's owner sees a check box on each to choose artists; a tap on the
 * box reports its new state, a tap on the row opens the artist.
 */
public class ArtistAdapter extends BaseListAdapter<Object> {
    /**
     * Fixed at construction, so one adapter cannot switch between the owner's view and a
     * visitor's.
     */
    private final boolean isOwner;
    private OnArtistActionListener listener;

    public ArtistAdapter(Context context, boolean isOwner) {
        super(context);
        this.isOwner = isOwner;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArtistItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_artist_sign, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ArtistItemViewHolder row = (ArtistItemViewHolder) holder;
        row.bindData(getDataList().get(position), isOwner);
        // The view must be a CheckBox. A CheckBox toggles before its click listener runs, so
        // isChecked is already the new state; for example, tapping an unchecked box reports true.
        row.iv_delete_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemCheckedChange(v, position, ((CheckBox) v).isChecked());
            }
        });
        // The check box handles its own clicks, so this fires for taps on the rest of the row.
        row.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(v, position);
            }
        });
    }

    public void setListener(OnArtistActionListener listener) {
        this.listener = listener;
    }

    public interface OnArtistActionListener {
        void onItemClick(View view, int position);

        void onItemCheckedChange(View view, int position, boolean isChecked);
    }
}
