package com.ki.videostatus.helper;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ki.videostatus.R;

/**
 * Shows an interstitial before a screen goes on. With none loaded the screen goes on at once;
 * with one loaded it is shown, the screen goes on when it closes, and the next one is loaded.
 */
public class loadintertialads {
    private static loadintertialads instance;
    private InterstitialAd interstitialAd;
    private MyCallback myCallback;

    public interface MyCallback {
        void callbackCall();
    }

    public static loadintertialads getInstance() {
        if (instance == null) {
            instance = new loadintertialads();
        }
        return instance;
    }

    public void displayInterstitial(Activity activity, MyCallback callback) {
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(activity.getApplicationContext());
            interstitialAd.setAdUnitId(activity.getString(R.string.interstitial));
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    myCallback.callbackCall();
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
        if (interstitialAd.isLoaded()) {
            myCallback = callback;
            interstitialAd.show();
        } else {
            callback.callbackCall();
        }
    }
}
