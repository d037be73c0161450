/*
 * Reads a video's title, url, thumbnail and index from the starting Intent, fills the header,
 * title and thumbnail, and wires the back and share buttons. The layout must contain adView, since
 * loadadvert looks it up.
 */
package com.ki.videostatus.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ki.videostatus.R;
import com.squareup.picasso.Picasso;

/**
 * Shows a video's thumbnail and title (extras "img", "title"; "no" is its index) and shares the
 * title and the video's "url" as text through a chooser.
 */
public class ShareVdoActivity extends BaseActivity {
    @BindView(R.id.tv_header)
    TextView tv_header;
    @BindView(R.id.iv_thumb)
    ImageView iv_thumb;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_vdo);
        ButterKnife.bind(this);
        loadadvert();
        final String title = getIntent().getStringExtra("title");
        final String url = getIntent().getStringExtra("url");
        // The header is one-based: "no" = 0 shows "Video 1", and a missing extra also shows "Video
        // 1".
        tv_header.setText("Video " + (getIntent().getIntExtra("no", 0) + 1));
        tv_title.setText(title);
        Picasso.with(this).load(getIntent().getStringExtra("img")).into(iv_thumb);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // title and url are read once in onCreate; if either extra is missing, string
                // joining puts "null" in its place.
                sharetext(title + "\n" + url);
            }
        });
    }
}
