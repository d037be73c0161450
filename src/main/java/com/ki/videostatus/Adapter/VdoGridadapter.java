package com.ki.videostatus.Adapter;

import android.content.Context;
import android.view.View;

import com.ki.videostatus.Rest.ModelClass;

import java.util.ArrayList;

/**
 * Video tiles. The list may lack entries of the list that the screen plays from, so a tap hands
 * on the item's getPos(), not its index here. With isfav, each tile has a delete control, which
 * hands on the tile's index in this list.
 */
public class VdoGridadapter extends VdoListadapter {
    boolean isfav;

    public interface CatAdapterbigCallback extends VdoListadapter.CatAdapterbigCallback {
        void onItemDelete(int pos);
    }

    public VdoGridadapter(Context context, ArrayList<ModelClass> al_vdo, CatAdapterbigCallback callback, boolean isfav) {
        super(context, al_vdo, callback);
        this.isfav = isfav;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onItemClicked(al_vdo.get(position).getPos());
            }
        });
        holder.iv_delete.setVisibility(isfav ? View.VISIBLE : View.GONE);
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CatAdapterbigCallback) callback).onItemDelete(position);
            }
        });
    }

    public void setitem(ArrayList<ModelClass> al_vdo) {
        this.al_vdo = al_vdo;
        notifyDataSetChanged();
    }

    public void removeitem(int i) {
        al_vdo.remove(i);
        notifyDataSetChanged();
    }
}
