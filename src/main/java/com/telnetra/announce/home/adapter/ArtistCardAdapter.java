/*
 * Shows recommended artists as cards in a RecyclerView, and opening an artist takes two taps. The
 * first tap on a card scrolls to it and marks it selected; a second tap on the selected card
 * starts the artist detail screen with that artist's user code. The adapter keeps the RecyclerView
 * it is attached to so click handlers can scroll it, and every bound card shares one
 * selectedPosition.
 */
package com.telnetra.announce.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnetra.announce.R;
import com.telnetra.announce.home.entity.RecommentArtistEntity;
import com.telnetra.announce.mine.ArtistDetailActivity;
import com.telnetra.announce.util.image.ImageLoaderUtil;

import java.util.ArrayList;

/**
 * 首页--城市--艺人卡片Adapter
 */
public class ArtistCardAdapter extends RecyclerView.Adapter {
    /**
     * Backing list, used as passed in; the item count and the click handlers read it directly.
     */
    private ArrayList<RecommentArtistEntity.ArtistListBean> artists;
    private Context context;
    private RecyclerView recyclerView;
    /**
     * Position of the card treated as selected; it starts at 1, so the first tap on the card at
     * position 1 opens its detail screen straight away.
     */
    int selectedPosition = 1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createArtistViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindArtistViewHolder((ArtistCardViewHolder) holder, position);
    }

    public ArtistCardAdapter(ArrayList<RecommentArtistEntity.ArtistListBean> artists, Context context) {
        this.artists = artists;
        this.context = context;
    }

    // keeps the RecyclerView this adapter is attached to
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    public ArtistCardViewHolder createArtistViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ArtistCardViewHolder(inflater.inflate(R.layout.item_artist_card, parent, false));
    }

    /**
     * Binds the image and text, then sets a click handler that captures this bind's position.
     * Example: selectedPosition is 1 and card 3 is tapped, so no detail opens, the list scrolls to
     * 3 and selectedPosition becomes 3; tapping card 3 again passes its usercode as "tgId" to the
     * detail activity.
     */
    public void bindArtistViewHolder(ArtistCardViewHolder holder, final int position) {
        holder.bind(artists.get(position));
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedPosition == position) {
                    Intent intent = new Intent(context, ArtistDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("tgId", artists.get(position).getUsercode());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
                // The selection is updated only after the comparison; updating it first would make
                // every tap open the detail screen.
                recyclerView.smoothScrollToPosition(position);
                selectedPosition = position;
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id follows a slot in the list rather than a particular
        // artist.
        return position;
    }

    @Override
    public int getItemCount() {
        return artists.size();
    }

    class ArtistCardViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatarImage;
        private TextView typeName;
        private TextView tvName;
        public View container;

        public ArtistCardViewHolder(View itemView) {
            super(itemView);
            avatarImage = (ImageView) itemView.findViewById(R.id.city_image);
            typeName = (TextView) itemView.findViewById(R.id.city_name);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            container = itemView.findViewById(R.id.container);
        }

        public void bind(RecommentArtistEntity.ArtistListBean artist) {
            ImageLoaderUtil.load(container.getContext(), artist.getAvatar(), avatarImage);
            typeName.setText(artist.getArtistTypeName());
            tvName.setText(artist.getNickname());
        }
    }
}
