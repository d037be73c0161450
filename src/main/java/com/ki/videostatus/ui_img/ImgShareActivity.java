/*
 * Decodes the image list from JSON, shows each entry's image_url as one ViewPager page and keeps
 * the header in step with the selected page. The pager creates and removes pages through
 * instantiateItem and destroyItem as it needs them. The share button reads the pager's current
 * item at tap time, so it shares the page on screen.
 */
package com.ki.videostatus.ui_img;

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
import com.ki.videostatus.ui.BaseActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Pages through the images of the "array" extra (Gson JSON) from "pos" and shares the shown
 * one's image_url.
 */
public class ImgShareActivity extends BaseActivity {
    @BindView(R.id.vp_img)
    ViewPager vp_img;
    @BindView(R.id.tv_header)
    TextView tv_header;
    ArrayList<ModelClass> al_img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_share);
        ButterKnife.bind(this);
        loadadvert();
        // The TypeToken keeps the ArrayList<ModelClass> element type for Gson; the extra must hold
        // a JSON array of ModelClass objects.
        al_img = new Gson().fromJson(getIntent().getStringExtra("array"), new TypeToken<ArrayList<ModelClass>>() {
        }.getType());
        vp_img.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return al_img.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so comparing identity
                // is enough here.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is a plain ImageView built in code, and Picasso fills it after the
                // page is added.
                ImageView iv_img = new ImageView(ImgShareActivity.this);
                Picasso.with(ImgShareActivity.this).load(al_img.get(position).getImage_url()).into(iv_img);
                container.addView(iv_img);
                return iv_img;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing the view on destroy keeps only the pages near the current one attached.
                container.removeView((View) object);
            }
        });
        vp_img.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tv_header.setText("Image " + (position + 1));
            }
        });
        // The listener is added first, so a start position other than 0 updates the header through
        // onPageSelected; ViewPager clamps the index, so pos 3 with five images shows page 4.
        vp_img.setCurrentItem(getIntent().getIntExtra("pos", 0));
        // Sets the header directly because onPageSelected does not fire for a start at 0, and
        // reading getCurrentItem shows the page the pager actually settled on.
        tv_header.setText("Image " + (vp_img.getCurrentItem() + 1));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared text is the URL string, not the image data.
                sharetext(al_img.get(vp_img.getCurrentItem()).getImage_url());
            }
        });
    }
}
