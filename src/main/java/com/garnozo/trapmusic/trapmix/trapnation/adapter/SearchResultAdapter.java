/*
 * Binds a list of Video objects to RecyclerView rows that show a 1-based index, the title and a
 * thumbnail loaded through Glide. Every bind attaches three helpers: a PlayClickListener for the
 * row, a MenuClickListener for the more button and a ThumbnailLoadListener for the image. These
 * helpers read the package-private fields favoritesStore, listener and context directly instead of
 * going through accessors.
 */
package com.garnozo.trapmusic.trapmix.trapnation.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.garnozo.trapmusic.trapmix.trapnation.R;
import com.garnozo.trapmusic.trapmix.trapnation.ads.FavoritesStore;
import com.garnozo.trapmusic.trapmix.trapnation.models.Video;

import java.util.ArrayList;

/**
 * Lists search results, one row per entry of the list passed in. The list is held by reference, so
 * the adapter must be notified after the caller changes it.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<VideoViewHolder> {

    /**
     * Created once per adapter; MenuClickListener writes favourites through it.
     */
    FavoritesStore favoritesStore;

    /**
     * Stays null until setListener is called, and while it is null PlayClickListener ignores taps.
     */
    ItemClickListener listener;


    private ArrayList<Video> videos;

    Context context;

    public SearchResultAdapter(Context context, ArrayList<Video> videos) {
        this.favoritesStore = new FavoritesStore();
        this.context = context;
        this.videos = videos;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but with attachToRoot false gives the row layout params suited
        // to the RecyclerView, while leaving the attaching to the RecyclerView itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rcv_search_result, parent, false);
        return new VideoViewHolder(this,itemView);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        Video video = videos.get(position);
        holder.txtTitle.setText(video.getTitle());
        // Rows are numbered from one: position 0 shows "1." and position 9 shows "10.".
        holder.txtIndex.setText((position + 1) + ".");
        // Listeners are set on every bind because a recycled holder still carries the listeners of
        // its previous video.
        holder.layoutItem.setOnClickListener(new PlayClickListener(this,video));
        holder.btnMenu.setOnClickListener(new MenuClickListener(this,holder,video));
        // The request's listener hides the row's progress wheel when the thumbnail request ends,
        // whether it loaded or failed.
        Glide.with(context)
                .load(video.getThumnail())
                .listener(new ThumbnailLoadListener(this,holder))
                .into(holder.imgThumbnail);
    }


    @Override
    public int getItemCount() {
        return videos.size();
    }

}
