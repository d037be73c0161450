/*
 * Builds the home list from the categories array plus two fixed rows, and opens a screen by row
 * position. Rows below categories.length open VdoListActivity with the category name as "title".
 * The row right after them opens MsgListActivity, and the last row opens FavActivity.
 */
package com.ki.videostatus.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ki.videostatus.R;
import com.ki.videostatus.ui_fav.FavActivity;
import com.ki.videostatus.ui_msg.MsgListActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The launcher screen: the video categories, then Messages and Favourites.
 */
public class HomeActivity extends AppCompatActivity {
    @BindView(R.id.lv_home)
    ListView lv_home;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        final String[] categories = getResources().getStringArray(R.array.categories);
        // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList before the
        // two extra rows are added.
        ArrayList<String> items = new ArrayList<>(Arrays.asList(categories));
        items.add(getString(R.string.messages));
        items.add(getString(R.string.favourites));
        lv_home.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
        lv_home.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                // With 5 categories, positions 0 to 4 are videos, 5 is Messages and 6 is
                // Favourites; the order of the two add calls above must match these branches.
                if (position < categories.length) {
                    intent = new Intent(HomeActivity.this, VdoListActivity.class);
                    intent.putExtra("title", categories[position]);
                } else if (position == categories.length) {
                    intent = new Intent(HomeActivity.this, MsgListActivity.class);
                } else {
                    intent = new Intent(HomeActivity.this, FavActivity.class);
                }
                startActivity(intent);
            }
        });
    }
}
