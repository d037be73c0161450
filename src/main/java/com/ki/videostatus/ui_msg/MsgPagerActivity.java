/*
 * Pages through messages and keeps a favourite list in LocalData as Gson JSON. favpos reloads that
 * list from storage and finds the shown message by id. show and the heart button both call favpos,
 * so al_fav reflects the stored value just before it is read or changed. Every page change and
 * every heart tap ends in show, which refreshes the header number and the heart icon.
 */
package com.ki.videostatus.ui_msg;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ki.videostatus.R;
import com.ki.videostatus.Rest.ModelClass;
import com.ki.videostatus.helper.LocalData;
import com.ki.videostatus.ui.BaseActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Pages through the messages of the "array" extra (Gson JSON) from "pos". Share sends the shown
 * message as text; the heart toggles it in the favourite messages stored under "favmsg".
 */
public class MsgPagerActivity extends BaseActivity {
    @BindView(R.id.vp_msg)
    ViewPager vp_msg;
    @BindView(R.id.tv_header)
    TextView tv_header;
    @BindView(R.id.iv_fav)
    ImageView iv_fav;
    ArrayList<ModelClass> al_msg;
    /**
     * Filled only by favpos(), so any code that reads it must call favpos() first.
     */
    ArrayList<ModelClass> al_fav;
    /**
     * One Type serves both the decoding of the extra and of the stored favourites, since both hold
     * the same JSON shape.
     */
    Type type = new TypeToken<ArrayList<ModelClass>>() {
    }.getType();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_pager);
        ButterKnife.bind(this);
        loadadvert();
        // Messages keep their id through the JSON, and favourites are matched by that id.
        al_msg = new Gson().fromJson(getIntent().getStringExtra("array"), type);
        vp_msg.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return al_msg.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView tv_msg = new TextView(MsgPagerActivity.this);
                tv_msg.setText(al_msg.get(position).getMsg());
                tv_msg.setTextSize(20);
                // setTextSize takes sp, while setPadding takes pixels.
                tv_msg.setPadding(32, 32, 32, 32);
                container.addView(tv_msg);
                return tv_msg;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        vp_msg.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                show();
            }
        });
        // Set before the first show so that the header and heart describe the starting message;
        // onPageSelected fires only on a change, so the direct show() covers a start at 0.
        vp_msg.setCurrentItem(getIntent().getIntExtra("pos", 0));
        show();
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        iv_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // favpos() reloads al_fav from storage before the list is changed, so the change
                // applies to the stored list.
                int favpos = favpos();
                if (favpos < 0) {
                    // Adds the whole message object, so the stored JSON keeps its text and flags
                    // along with its id.
                    al_fav.add(al_msg.get(vp_msg.getCurrentItem()));
                } else {
                    // Removes by the index favpos just found, so a second tap on the same message
                    // undoes the first.
                    al_fav.remove(favpos);
                }
                // The whole list is written back under "favmsg" on each tap.
                LocalData.setString(MsgPagerActivity.this, "favmsg", new Gson().toJson(al_fav));
                // show() calls favpos again and reads the value just written, so the heart flips:
                // unfav_64 after a removal, fav_64 after an add.
                show();
            }
        });
        findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharetext(al_msg.get(vp_msg.getCurrentItem()).getMsg());
            }
        });
    }

    /**
     * Shows the number and the heart of the shown message.
     */
    void show() {
        // The number is one-based: page 0 shows "Message 1".
        tv_header.setText("Message " + (vp_msg.getCurrentItem() + 1));
        iv_fav.setImageResource(favpos() < 0 ? R.drawable.unfav_64 : R.drawable.fav_64);
    }

    /**
     * Reloads the favourite messages and gives the index of the shown message among them, or -1.
     */
    int favpos() {
        // LocalData returns "" when nothing is stored, and Gson turns an empty string into null,
        // which is handled next.
        al_fav = new Gson().fromJson(LocalData.getString(this, "favmsg", ""), type);
        if (al_fav == null) {
            al_fav = new ArrayList<>();
        }
        for (int i = 0; i < al_fav.size(); i++) {
            // Only ids are compared, and the first match wins: with favourites [id 7, id 3] and
            // message id 3 shown, the result is 1.
            if (al_fav.get(i).getId() == al_msg.get(vp_msg.getCurrentItem()).getId()) {
                return i;
            }
        }
        return -1;
    }
}
