package com.ki.videostatus.Adapter;

import android.content.Context;
import android.view.View;

import com.ki.videostatus.Rest.ModelClass;

import java.util.ArrayList;

/**
 * Favourite messages: a message list whose rows have a delete control, which hands on the row's
 * index in the list.
 */
public class FavMsgListAdapter extends MsgListAdapter {

    public interface CatAdapterbigCallback extends MsgListAdapter.CatAdapterbigCallback {
        void onItemDelete(int pos);
    }

    public FavMsgListAdapter(Context context, ArrayList<ModelClass> al_msg, CatAdapterbigCallback callback, boolean ishindi) {
        super(context, al_msg, callback, ishindi);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        holder.iv_delete.setVisibility(View.VISIBLE);
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CatAdapterbigCallback) callback).onItemDelete(position);
            }
        });
    }
}
