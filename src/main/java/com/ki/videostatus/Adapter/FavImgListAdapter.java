/*
 * Binds a list of ModelClass entries into item_img rows, each holding an image and a delete icon.
 * onCreateViewHolder inflates the row, and ViewHolder looks up both image views. onBindViewHolder
 * draws the image through showimg and wires both taps to the callback with the bound position. The
 * adapter keeps the caller's list reference, so changes to that list show once the caller notifies
 * the adapter.
 */
package com.ki.videostatus.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ki.videostatus.R;
import com.ki.videostatus.Rest.ModelClass;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Favourite images from their image_url, each with a delete control. A tap and a delete hand on
 * the item's index in the list.
 */
public class FavImgListAdapter extends RecyclerView.Adapter<FavImgListAdapter.ViewHolder> {
    Context context;
    ArrayList<ModelClass> albums;
    CatAdapterbigCallback callback;

    public interface CatAdapterbigCallback {
        /**
         * The tap handler passes the bound position as both pos and postodelete, so the two are
         * equal for taps from this adapter.
         */
        void onItemClicked(int pos, ArrayList<ModelClass> albums, int postodelete);

        void onItemDelete(int pos);
    }

    public FavImgListAdapter(Context context, ArrayList<ModelClass> albums, CatAdapterbigCallback callback) {
        this.context = context;
        this.albums = albums;
        this.callback = callback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_img, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Drawing goes through showimg so that a subclass can change where the image comes from
        // while keeping the row's taps.
        showimg(albums.get(position), holder.iv_img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onItemClicked(position, albums, position);
            }
        });
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onItemDelete(position);
            }
        });
    }

    void showimg(ModelClass item, ImageView iv_img) {
        // Picasso loads image_url in the background and fills the view when it arrives, so binding
        // does not wait for the network.
        Picasso.with(context).load(item.getImage_url()).into(iv_img);
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_img;
        ImageView iv_delete;

        /**
         * Both views come from item_img, and iv_delete always gets a listener in onBindViewHolder,
         * so the layout must contain it.
         */
        ViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            iv_delete = itemView.findViewById(R.id.iv_delete);
        }
    }
}
