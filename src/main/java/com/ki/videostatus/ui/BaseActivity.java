package com.ki.videostatus.ui;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.ki.videostatus.R;

/**
 * The base of the video screens and of the screens that share.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Loads the banner of the layout's adView, using the app id from R.string.MobileAds.
     */
    public void loadadvert() {
        MobileAds.initialize(this, getResources().getString(R.string.MobileAds));
        ((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
    }

    /**
     * Sends the text with ACTION_SEND through a chooser.
     */
    public void sharetext(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }
}
