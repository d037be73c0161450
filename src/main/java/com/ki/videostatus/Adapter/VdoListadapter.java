/*
 * Binds each video entry's title and thumbnail into item_vdo rows and reports a tap with the row's
 * position. The list and the callback sit in package-visible fields, which VdoGridadapter reads
 * when it rebinds taps and replaces when it swaps the list. The holder also finds iv_delete, which
 * this adapter never touches.
 */
package com.ki.videostatus.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ki.videostatus.R;
import com.ki.videostatus.Rest.ModelClass;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * A video list: thumbnail and title. A tap hands on the item's index in the list.
 */
public class VdoListadapter extends RecyclerView.Adapter<VdoListadapter.ViewHolder> {
    Context context;
    ArrayList<ModelClass> al_vdo;
    CatAdapterbigCallback callback;

    public interface CatAdapterbigCallback {
        void onItemClicked(int position);
    }

    public VdoListadapter(Context context, ArrayList<ModelClass> al_vdo, CatAdapterbigCallback callback) {
        this.context = context;
        this.al_vdo = al_vdo;
        this.callback = callback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vdo, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_title.setText(al_vdo.get(position).getTitle());
        // Picasso fetches image_url in the background and fills iv_thumb when it arrives, so
        // binding returns at once.
        Picasso.with(context).load(al_vdo.get(position).getImage_url()).into(holder.iv_thumb);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reported position is the one bound into this row: with al_vdo = [A, B, C],
                // tapping B's row reports 1.
                callback.onItemClicked(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return al_vdo.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_thumb;
        TextView tv_title;
        ImageView iv_delete;

        ViewHolder(View itemView) {
            super(itemView);
            iv_thumb = itemView.findViewById(R.id.iv_thumb);
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_delete = itemView.findViewById(R.id.iv_delete);
        }
    }
}
