/*
 * Shows a message image from raw bytes in the Intent and shares those same bytes as a file. On
 * share, the bytes are written to a fixed file in the cache directory and wrapped in a content URI
 * from FileProvider with authority package name + ".fileprovider". The URI is sent with
 * ACTION_SEND and read permission through a chooser.
 */
package com.ki.videostatus.ui_msg;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ki.videostatus.R;
import com.ki.videostatus.ui.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows a message image (extra "img", its bytes; "pos", its one-based number) and shares it as an
 * image stream through the app's FileProvider.
 */
public class ShareMsgActivity extends BaseActivity {
    @BindView(R.id.tv_header)
    TextView tv_header;
    @BindView(R.id.iv_img)
    ImageView iv_img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_msg);
        ButterKnife.bind(this);
        loadadvert();
        final byte[] img = getIntent().getByteArrayExtra("img");
        // Here "pos" is shown as is, not plus one, and a missing extra shows "Image 1".
        tv_header.setText("Image " + getIntent().getIntExtra("pos", 1));
        // The extra must be present and its bytes must decode as an image.
        iv_img.setImageBitmap(BitmapFactory.decodeByteArray(img, 0, img.length));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same file name is reused, so each share replaces the file written by the one
                // before.
                File file = new File(getCacheDir(), "share_image");
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    out.write(img);
                    out.close();
                } catch (IOException e) {
                    Toast.makeText(ShareMsgActivity.this, e.toString(), Toast.LENGTH_LONG).show();
                    // On a write failure the error text is shown and no share starts, so no URI to
                    // a partly written file is sent.
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                // getUriForFile needs a declared provider with this authority whose paths cover
                // the cache directory; otherwise it throws IllegalArgumentException.
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ShareMsgActivity.this, getPackageName() + ".fileprovider", file));
                // Without this flag the receiving app could not open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, getString(R.string.share)));
            }
        });
    }
}
