/*
 * Reuses FavImgListAdapter's rows and taps but draws each image from the entry's stored bytes
 * instead of a URL. The constructor wraps the caller's two-argument click callback in the parent's
 * three-argument one, dropping postodelete.
 */
package com.ki.videostatus.Adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.ki.videostatus.Rest.ModelClass;

import java.util.ArrayList;

/**
 * Favourite message images, decoded from their getImg() bytes, each with a delete control.
 */
public class FavMsgImgListAdapter extends FavImgListAdapter {

    public interface CatAdapterbigCallback {
        void onItemClicked(int pos, ArrayList<ModelClass> albums);

        void onItemDelete(int pos);
    }

    public FavMsgImgListAdapter(Context context, ArrayList<ModelClass> albums, final CatAdapterbigCallback callback) {
        super(context, albums, new FavImgListAdapter.CatAdapterbigCallback() {
            @Override
            public void onItemClicked(int pos, ArrayList<ModelClass> albums, int postodelete) {
                // Forwards pos and the list unchanged; postodelete equals pos in the parent's
                // taps, so nothing is lost.
                callback.onItemClicked(pos, albums);
            }

            @Override
            public void onItemDelete(int pos) {
                callback.onItemDelete(pos);
            }
        });
    }

    @Override
    void showimg(ModelClass item, ImageView iv_img) {
        // Decodes the whole byte array on the main thread during binding, so getImg() must be
        // non-null for every entry in this list.
        iv_img.setImageBitmap(BitmapFactory.decodeByteArray(item.getImg(), 0, item.getImg().length));
    }
}
