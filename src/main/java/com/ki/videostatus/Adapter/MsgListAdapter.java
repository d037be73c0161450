/*
 * Binds message text into item_msg rows and reports a tap with the row's position and the list
 * currently held. onBindViewHolder and the tap both read the field al_msg. setitem replaces that
 * field and rebinds every row, so after setitem both the shown text and the list passed on a tap
 * come from the new list. iv_delete is looked up here but left as the layout sets it, and
 * subclasses decide whether it shows.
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

import java.util.ArrayList;

/**
 * A list of messages. A tap hands on its index with the list shown, so the two always agree.
 */
public class MsgListAdapter extends RecyclerView.Adapter<MsgListAdapter.ViewHolder> {
    Context context;
    ArrayList<ModelClass> al_msg;
    CatAdapterbigCallback callback;

    public interface CatAdapterbigCallback {
        void onItemClicked(int position, ArrayList<ModelClass> al_model);
    }

    /**
     * ishindi is taken as the screens pass it; the rows look the same in either language.
     */
    public MsgListAdapter(Context context, ArrayList<ModelClass> al_msg, CatAdapterbigCallback callback, boolean ishindi) {
        this.context = context;
        this.al_msg = al_msg;
        this.callback = callback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_msg.setText(al_msg.get(position).getMsg());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // al_msg is read when the tap happens, not at bind time, so it is whatever list
                // setitem last set.
                callback.onItemClicked(position, al_msg);
            }
        });
    }

    @Override
    public int getItemCount() {
        return al_msg.size();
    }

    public void setitem(ArrayList<ModelClass> al_msg) {
        // notifyDataSetChanged makes the view reread getItemCount and rebind the visible rows;
        // without it the old rows and count would stay on screen.
        this.al_msg = al_msg;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_msg;
        ImageView iv_delete;

        ViewHolder(View itemView) {
            super(itemView);
            tv_msg = itemView.findViewById(R.id.tv_msg);
            // iv_delete is found for every row so that FavMsgListAdapter can show it and wire it
            // without a holder of its own.
            iv_delete = itemView.findViewById(R.id.iv_delete);
        }
    }
}
