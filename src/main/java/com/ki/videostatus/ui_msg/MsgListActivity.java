/*
 * Builds two fixed lists of greeting messages, shows one list at a time in a single-column
 * RecyclerView, and opens MsgPagerActivity on the message the user taps. onCreate binds the views,
 * starts the banner ad, fills al_hindi and al_english with hard-coded ModelClass entries, then
 * creates the adapter with a click callback and two image toggles that swap which list the adapter
 * shows. Each tap copies the adapter's current list into the static al_msg and sends it to the
 * pager as a JSON extra along with the tapped position. The counter field i is shared by all taps
 * and decides when a tap first goes through the interstitial helper, in which case the pager
 * starts only from that helper's callback.
 */
package com.ki.videostatus.ui_msg;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.ki.videostatus.Adapter.MsgListAdapter;
import com.ki.videostatus.R;
import com.ki.videostatus.Rest.ModelClass;
import com.ki.videostatus.helper.loadintertialads;

import java.util.ArrayList;

/**
 * Screen that lists messages and hands the tapped one to the pager. All of its setup happens in
 * onCreate, so the lists, the adapter and the listeners exist only after that method has run.
 */
public class MsgListActivity extends AppCompatActivity {


    /**
     * List view bound by ButterKnife in onCreate. It is null until ButterKnife.bind(this) runs, so
     * nothing may touch it before that call.
     */
    @BindView(R.id.rv_msglsit)
    RecyclerView rv_msglsit;

    /**
     * Toggle image that switches the adapter to al_english and swaps both toggles' drawables.
     */
    @BindView(R.id.iv_english)
    ImageView iv_english;

    /**
     * Toggle image that switches the adapter back to al_hindi and swaps both toggles' drawables
     * the other way.
     */
    @BindView(R.id.iv_hindi)
    ImageView iv_hindi;
    /**
     * Bound from the layout, but no code in this class reads or changes it after binding.
     */
    @BindView(R.id.fliper)
    ViewFlipper fliper;

    /**
     * Click handler passed to the adapter. It receives the tapped position and the list the
     * adapter is currently showing, so the pager always gets whichever language set is on screen.
     */
    MsgListAdapter.CatAdapterbigCallback callback;

    /**
     * Both lists are instance fields filled only in onCreate. A recreated activity starts with new
     * empty lists, so entries are not added twice.
     */
    ArrayList<ModelClass> al_hindi = new ArrayList<>();
    ArrayList<ModelClass> al_english = new ArrayList<>();
    /**
     * Created once in onCreate. The language toggles reuse this instance through setitem and never
     * build a new adapter.
     */
    MsgListAdapter msgListAdapter;

    /**
     * Static, so it is shared by every instance of this activity and outlives any one of them.
     * Each tap replaces it with a new list and does not clear the old one in place. That way any
     * earlier holder of the old reference keeps an unchanged list.
     */
    static ArrayList<ModelClass> al_msg = new ArrayList<>();
    /**
     * Stays false in this class. It is passed once when the adapter is built and is not updated
     * when the toggles change lists.
     */
    boolean ishindi = false;

    /**
     * Banner view and request are kept as fields. loadadvert assigns both, and nothing else in
     * this class reads them again.
     */
    AdView mAdView;
    AdRequest adRequest;
    /**
     * Tap counter shared by every tap on the list. It runs 0, 1, 2, 3. The tap that finds 3 resets
     * it to 0 and goes through the interstitial.
     */
    int i = 0;

    /**
     * Order matters here: the layout must be inflated before binding and before loadadvert looks
     * up the ad view, and the lists must be filled before the adapter is created with al_hindi.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_list);
        // Fills the @BindView fields from the layout just set. Any of those fields used before
        // this line would still be null.
        ButterKnife.bind(this);

        // Needs setContentView to have run already, because it looks up R.id.adView in the current
        // layout.
        loadadvert();

        // Back arrow finishes the screen through the normal back handling. The same listener is
        // set again at the end of onCreate, and that later call replaces this one with identical
        // behaviour.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Entries 0 to 25 go into al_hindi with the last constructor argument true. The English
        // entries continue the ids from 26 to 52 with that argument false, so ids do not repeat
        // across the two lists. The text is stored as Unicode escapes with embedded \n breaks, and
        // those breaks stay part of the message.
        al_hindi.add(new ModelClass(0, "\u0938\u0941\u092c\u0939 \u0915\u0947 \u092b\u0942\u0932 \u0916\u093f\u0932 \u0917\u090f,\n\u092a\u0902\u091b\u0940 \u0905\u092a\u0928\u0947 \u0938\u092b\u0930 \u092a\u0947 \u0909\u095c \u0917\u090f,\n\u0938\u0942\u0930\u091c \u0906\u0924\u0947 \u0939\u0940 \u0924\u093e\u0930\u0947 \u092d\u0940 \u091a\u0941\u092a \u0917\u090f,\n\u0915\u094d\u092f\u093e \u0906\u092a \u092e\u0940\u0920\u0940 \u0928\u0940\u0902\u0926 \u0938\u0947 \u0909\u0920 \u0917\u090f?", false, true));
        al_hindi.add(new ModelClass(1, "\u091a\u0947\u0939\u0930\u0947 \u092a\u0947 \u0939\u0901\u0938\u0940 \u0906\u0901\u0916\u094b\u0902 \u092e\u0947 \u0916\u0941\u0936\u0940,\n\u0917\u092e \u0915\u093e \u0915\u0939\u0940 \u0915\u093e\u092e \u0928\u093e \u0939\u094b,\n\u0939\u0930 \u0938\u0941\u092c\u0939 \u0932\u093e\u090f \u0906\u092a\u0915\u0947 \u091c\u093f\u0902\u0926\u0917\u0940 \u092e\u0947 \u092c\u0939\u0941\u0924 \u0916\u0941\u0936\u093f\u092f\u093e\u0901,\n\u091c\u093f\u0938\u0915\u0940 \u0922\u0932\u0928\u0947 \u0915\u0940 \u0915\u094b\u0908 \u0936\u093e\u092e \u0928\u093e \u0939\u094b\u2026", false, true));
        al_hindi.add(new ModelClass(2, "\u090f\u0915 \u092e\u0939\u093e\u0928 \u092b\u093f\u0932\u094b\u0938\u094b\u092b\u0930 \u0928\u0947 \u0915\u094d\u092f\u093e \u0916\u0942\u092c \u0915\u0939\u093e \u0939\u0948,\n\u0915\u093f .\n\u201c\u095b\u093f\u0928\u094d\u0926\u0917\u0940 \u0924\u0941\u0939\u0940 \u092c\u0924\u093e \u0915\u0948\u0938\u0947 \u0924\u0941\u091d\u0947 \u092a\u094d\u092f\u093e\u0930 \u0915\u0930\u0942\u0901?\n\u0924\u0947\u0930\u0940 \u0939\u0930 \u090f\u0915 \u2018\u0938\u0941\u092c\u0939\u2019 \u092e\u0941\u091d\u0947 \u0905\u092a\u0928\u094b\u0902 \u0938\u0947 \u0926\u0941\u0930\u0940 \u0915\u093e \u090f\u0939\u0938\u093e\u0938 \u0926\u0947\u0924\u0940 \u0939\u0948\u201d", false, true));
        al_hindi.add(new ModelClass(3, "\u0939\u092e \u0928\u093e \u0939\u094b\u0924\u0947 \u0924\u094b \u0906\u092a \u0916\u094b \u0917\u090f \u0939\u094b\u0924\u0947,\n\u0905\u092a\u0928\u0940 \u091c\u093f\u0902\u0926\u0917\u0940 \u0938\u0947 \u0930\u0941\u0938\u0935\u093e \u0939\u094b \u0917\u090f \u0939\u094b\u0924\u0947,\n\u092f\u0939 \u0924\u094b \u0906\u092a\u0915\u094b GOOD MORNING \u0915\u0939\u0928\u0947,\n\u0915\u0947 \u0932\u093f\u090f \u0909\u0920\u0947 \u0939\u0948,\n\u0935\u0930\u0928\u093e \u0939\u092e \u0924\u094b \u0905\u092c \u0924\u0915 \u0938\u094b \u0930\u0939\u0947 \u0939\u094b\u0924\u0947\u2026", false, true));
        al_hindi.add(new ModelClass(4, "\u0906\u091c \u0915\u0941\u091b \u0918\u092c\u0930\u093e\u092f\u0947 \u0938\u0947 \u0932\u0917\u0924\u0947 \u0939\u094b,\n\u0920\u0902\u0921 \u092e\u0947 \u0915\u092a\u0915\u092a\u093e\u092f\u0947 \u0938\u0947 \u0932\u0917\u0924\u0947 \u0939\u094b,\n\u0928\u093f\u0916\u093e\u0930 \u0915\u0930 \u0906\u0908 \u0939\u0948 \u0938\u0941\u0930\u0924 \u0906\u092a\u0915\u0940,\n\u092c\u0939\u0941\u0924 \u0926\u093f\u0928\u094b\u0902 \u092c\u093e\u0926 \u0928\u0939\u093e\u092f\u0947 \u0938\u0947 \u0932\u0917\u0924\u0947 \u0939\u094b\u2026", false, true));
        al_hindi.add(new ModelClass(5, "\u092c\u093f\u0928 \u0938\u093e\u0935\u0928 \u092c\u0930\u0938\u093e\u0924 \u0928\u0939\u0940\u0902 \u0939\u094b\u0924\u0940,\n\u0938\u0942\u0930\u091c \u0921\u0942\u092c\u0947 \u092c\u093f\u0928\u093e \u0930\u093e\u0924 \u0928\u0939\u0940\u0902 \u0939\u094b\u0924\u0940,\n\u0915\u094d\u092f\u093e \u0915\u0930\u0947 \u0905\u092c \u0915\u0941\u091b \u0910\u0938\u0947 \u0939\u093e\u0932\u0924 \u0939\u0948,\n\u0906\u092a\u0915\u0940 \u092f\u093e\u0926 \u0906\u092f\u0947 \u092c\u093f\u0928\u093e \u0926\u093f\u0928\n\u0915\u093f \u0936\u0941\u0930\u0941\u0935\u093e\u0924 \u0928\u0939\u0940\u0902 \u0939\u094b\u0924\u0940\u2026", false, true));
        al_hindi.add(new ModelClass(6, "\u0906\u092a\u0915\u0940 \u0906\u0901\u0916\u094b\u0902 \u0915\u094b \u091c\u0917\u093e \u0926\u093f\u092f\u093e \u0939\u092e\u0928\u0947,\n\u0917\u0941\u0921 \u092e\u0949\u0930\u094d\u0928\u093f\u0902\u0917 \u0915\u093e \u095e\u0930\u094d\u095b \u0905\u0926\u093e \u0915\u093f\u092f\u093e \u0939\u092e\u0928\u0947,\n\u092e\u0924 \u0938\u094b\u091a\u0928\u093e \u0915\u0940 \u0938\u094b\u092f\u0947 \u0939\u0941\u090f \u0939\u0948\u0902 \u0939\u092e,\n\u0906\u091c \u0906\u092a\u0938\u0947 \u092a\u0939\u0932\u0947 \u0906\u092a\u0915\u094b \u092f\u093e\u0926 \u0915\u093f\u092f\u093e \u0939\u092e\u0928\u0947.", false, true));
        al_hindi.add(new ModelClass(7, "\u0939\u0930 \u0938\u0941\u092c\u0939 \u092d\u0917\u0935\u093e\u0928 \u0915\u093e \u0936\u0941\u0915\u094d\u0930 \u0915\u0930\u094b \u0924\u0941\u092e\u094d\u0939\u0947\u0902 \u0909\u0920\u093e\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f\n\u090f\u0915 \u0914\u0930 \u0926\u093f\u0928 \u0926\u093f\u092f\u093e \u0939\u0948 \u0924\u0941\u092e\u094d\u0939\u0947\u0902 \u0905\u092a\u0928\u093e \u0915\u0930\u094d\u092e \u0928\u093f\u092d\u093e\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f\n\u0935\u094b \u091c\u0928\u0924\u093e \u0939\u0948 \u0915\u0948\u0938\u093e \u0926\u093f\u0928 \u0924\u0941\u092e\u0928\u0947 \u0917\u0941\u091c\u0930\u0928\u093e \u0939\u0948\n\u0915\u0939\u094b \u0909\u0938 \u092d\u0917\u0935\u093e\u0928 \u0938\u0947 \u0930\u093e\u0938\u094d\u0924\u093e \u0926\u093f\u0916\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f", false, true));
        al_hindi.add(new ModelClass(8, "\u0939\u0930 \u092c\u093e\u0930 \u091c\u092c \u092e\u0948\u0902 \u0906\u092a\u0915\u094b \u0917\u0941\u0921 \u092e\u0949\u0930\u094d\u0928\u093f\u0902\u0917 \u092c\u094b\u0932\u0924\u093e \u0939\u0942\u0901\n\u0924\u094b \u0938\u093f\u0930\u094d\u092b \u0917\u0941\u0921 \u092e\u0949\u0930\u094d\u0928\u093f\u0902\u0917 \u0928\u0939\u0940\u0902 \u092c\u094b\u0932\u0924\u093e \u0939\u0942\u0901\n\u0907\u0938 \u092e\u0947\u0902 \u090f\u0915 \u0914\u0930 \u0938\u0928\u094d\u0926\u0947\u0936 \u091b\u0941\u092a\u093e \u0915\u0930 \u092d\u0947\u091c\u0924\u093e \u0939\u0942\u0901\n\u201c\u0938\u0941\u092c\u0939 \u0909\u0920 \u0915\u0930 \u0938\u092c\u0938\u0947 \u092a\u0939\u0932\u0947 \u0906\u092a \u0915\u094b \u0939\u0940 \u092f\u093e\u0926 \u0915\u0930\u0924\u093e \u0939\u0942\u0901 \u201d\n\u0917\u0941\u0921 \u092e\u0949\u0930\u094d\u0928\u093f\u0902\u0917!!!", false, true));
        al_hindi.add(new ModelClass(9, "\u0926\u094b\u0938\u094d\u0924 \u0909\u0938 \u0938\u0941\u092c\u0939 \u0915\u0940 \u0924\u0930\u0939 \u0939\u094b\u0924\u0947 \u0939\u0948\u0902\n\u091c\u094b \u0915\u0941\u091b \u0938\u092e\u092f \u0906\u092a\u0915\u0947 \u0938\u093e\u0925 \u0930\u0939\u0924\u0947 \u0939\u0948\u0902\n\u092a\u0930 \u0906\u092a \u091c\u093e\u0928\u0924\u0947 \u0939\u0948\u0902 \u0915\u093f\n\u0935\u094b \u0915\u0932 \u092b\u093f\u0930 \u0906\u092a\u0938\u0947 \u092e\u093f\u0932\u0947\u0902\u0917\u0947\n\u092b\u093f\u0930 \u0905\u0917\u0932\u0947 \u0926\u093f\u0928, \u092b\u093f\u0930 \u0909\u0938\u0938\u0947 \u092d\u0940 \u0905\u0917\u0932\u0947 \u0926\u093f\u0928\n\u0939\u092e\u0947\u0936\u093e \u0939\u092e\u0947\u0936\u093e \u0915\u0947 \u0932\u093f\u090f!", false, true));
        al_hindi.add(new ModelClass(10, "\u091c\u093f\u0902\u0926\u0917\u0940 \u092e\u0947\u0902 \u092e\u091c\u093e \u0939\u0948 \u0924\u094b \u092e\u0941\u0936\u094d\u0915\u093f\u0932\u0947\u0902 \u092d\u0940 \u0939\u0948\u0902\n\u0930\u093e\u0924 \u092d\u0930 \u0905\u0928\u094d\u0927\u0947\u0930\u093e \u0939\u0948 \u0924\u094b \u0938\u0941\u092c\u0939 \u0930\u094b\u0936\u0928\u0940 \u092d\u0940 \u0939\u0948\n\u091c\u092c \u091c\u093f\u0902\u0926\u0917\u0940 \u0932\u0917\u0947 \u092e\u0941\u0936\u094d\u0915\u093f\u0932 \u0914\u0930 \u0915\u094b\u0908 \u0928\u093e \u0926\u093f\u0916\u0947\n\u0926\u093f\u0932 \u092f\u0947 \u092f\u093e\u0926 \u0915\u0930\u0928\u093e \u0924\u0941\u092e\u094d\u0939\u093e\u0930\u093e \u092f\u0939 \u090f\u0915 \u0926\u094b\u0938\u094d\u0924 \u092d\u0940 \u0939\u0948", false, true));
        al_hindi.add(new ModelClass(11, "\u090f\u0915 \u0928\u092f\u0940 \u0938\u0941\u092c\u0939\n\u090f\u0915 \u0928\u092f\u0940 \u0906\u0936\u093e\n\u090f\u0915 \u0928\u092f\u0940 \u0909\u092e\u094d\u092e\u0940\u0926\n\u090f\u0915 \u0928\u092f\u0940 \u0938\u094b\u091a\n\u090f\u0915 \u092c\u093e\u0930 \u092b\u093f\u0930 \u0905\u0938\u092e\u093e\u0928 \u091b\u0942\u0928\u0947 \u0915\u0940 \u0915\u094b\u0936\u093f\u0936\n\u0915\u093e\u092e\u092f\u093e\u092c \u0939\u094b\u0928\u0947 \u0915\u0940 \u091a\u093e\u0939\u0924\n\u0938\u0941\u092c\u0939 \u0915\u0940 \u092a\u0939\u0932\u0940 \u0915\u093f\u0930\u0923 \u0915\u0947 \u0938\u093e\u0925\n\u0917\u0941\u0921 \u092e\u0949\u0930\u094d\u0928\u093f\u0902\u0917 \u092e\u0947\u0930\u0947 \u0926\u094b\u0938\u094d\u0924.", false, true));
        al_hindi.add(new ModelClass(12, "\u201c\u0908\u0936\u094d\u0935\u0930 \u0915\u0947 \u0939\u0930 \u092b\u0948\u0938\u0932\u0947 \u092a\u0947 \u0916\u0941\u0936 \u0930\u0939\u094b\u201d\n\u0915\u094d\u092f\u094b\u0902\u0915\u093f,\n\u201c\u0908\u0936\u094d\u0935\u0930 \u0935\u094b \u0928\u0939\u0940\u0902 \u0926\u0947\u0924\u093e,\n\u091c\u094b \u0906\u092a\u0915\u094b \u0905\u091a\u094d\u091b\u093e \u0932\u0917\u0924\u093e \u0939\u0948\u201d\n\u092c\u0932\u094d\u0915\u093f,\n\u201c\u0908\u0936\u094d\u0935\u0930 \u0935\u094b \u0926\u0947\u0924\u093e \u0939\u0948,\n\u091c\u094b \u0906\u092a\u0915\u0947 \u0932\u093f\u090f \u0905\u091a\u094d\u091b\u093e \u0939\u094b\u0924\u093e \u0939\u0948\u2026\u201d\nGood Morning!", false, true));
        al_hindi.add(new ModelClass(13, "\u0905\u091a\u094d\u091b\u0947 \u092e\u093f\u0924\u094d\u0930,\n\u0905\u091a\u094d\u091b\u0947 \u0930\u093f\u0936\u094d\u0924\u0947\u0926\u093e\u0930,\n\u0914\u0930 \u0905\u091a\u094d\u091b\u0947 \u0935\u093f\u091a\u093e\u0930,\n\u091c\u093f\u0938\u0915\u0947 \u092a\u093e\u0938 \u0939\u094b\u0924\u0947 \u0939\u0948,\n\u0909\u0938\u0947 \u0926\u0941\u0928\u093f\u092f\u093e \u0915\u0940 \u0915\u094b\u0908 \u092d\u0940 \u0924\u093e\u0915\u0924\n\u0939\u0930\u093e \u0928\u0939\u0940\u0902 \u0938\u0915\u0924\u0940\u2026\n\u0938\u0941\u092a\u094d\u0930\u092d\u093e\u0924!", false, true));

        al_hindi.add(new ModelClass(14, "\u0938\u0941\u092a\u094d\u0930\u092d\u093e\u0924\u2026!\n\u090f\u0915 \u0914\u0930 \u0938\u0941\u092c\u0939 \u091c\u093e \u0930\u0939\u0940 \u091c\u093f\u0902\u0926\u0917\u0940 \u0915\u0940,\n\u090f\u0915 \u0914\u0930 \u0926\u093f\u0928 \u0906 \u0930\u0939\u093e \u091c\u093f\u0902\u0926\u0917\u0940 \u0915\u093e,\n\u092f\u0947 \u092e\u0924 \u0938\u094b\u091a\u094b \u0915\u0940 \u0915\u093f\u0924\u0928\u0947 \u0932\u092e\u094d\u0939\u0947 \u0939\u0948 \u091c\u093f\u0902\u0926\u0917\u0940 \u092e\u0947\u0902,\n\u092f\u0947 \u0938\u094b\u091a\u094b \u0915\u093f\u0924\u0928\u0940 \u091c\u093f\u0902\u0926\u0917\u0940 \u0939\u0948 \u0939\u0930 \u0932\u092e\u094d\u0939\u094b \u092e\u0947\u0902\u2026\n\u0906\u092a\u0915\u093e \u0926\u093f\u0928 \u092e\u0902\u0917\u0932\u092e\u092f \u0939\u094b\u2026!", false, true));
        al_hindi.add(new ModelClass(15, "\u091c\u0940\u0935\u0928 \u0915\u093e \u0907\u092e\u094d\u0924\u093f\u0939\u093e\u0928 \u0906\u0938\u093e\u0928 \u0928\u0939\u0940\u0902 \u0939\u094b\u0924\u093e,\n\u092c\u093f\u0928\u093e \u0938\u0902\u0918\u0930\u094d\u0937 \u0915\u094b\u0908 \u092e\u0939\u093e\u0928 \u0928\u0939\u0940\u0902 \u0939\u094b\u0924\u093e,\n\u091c\u092c \u0924\u0915 \u0928\u093e \u092a\u095c\u0947 \u0939\u0924\u094b\u095c\u0947 \u0915\u0940 \u092e\u093e\u0930,\n\u0924\u092c \u0924\u0915 \u0924\u094b \u092a\u0924\u094d\u0925\u0930 \u092d\u0940 \u092d\u0917\u0935\u093e\u0928 \u0928\u0939\u0940\u0902 \u0939\u094b\u0924\u093e\u2026\n\u0906\u092a\u0915\u093e \u092f\u0939 \u0926\u093f\u0928 \u0906\u0928\u0902\u0926\u092e\u092f \u0930\u0939\u0947!\n\u0938\u0941\u092a\u094d\u0930\u092d\u093e\u0924!!", false, true));
        al_hindi.add(new ModelClass(16, "\u0917\u092e \u0928 \u0915\u0930\n\u091c\u093f\u0902\u0926\u0917\u0940 \u092c\u0939\u0941\u0924 \u092c\u095c\u0940 \u0939\u0948,\n\u091a\u093e\u0939\u0924 \u0915\u0940 \u092e\u0939\u095e\u093f\u0932\n\u0924\u0947\u0930\u0947 \u0932\u093f\u090f \u0938\u091c\u0940 \u0939\u0948,\n\u092c\u0938 \u090f\u0915 \u092c\u093e\u0930\n\u092e\u0941\u0938\u094d\u0915\u0941\u0930\u093e \u0915\u0930 \u0924\u094b \u0926\u0947\u0916,\n\u0924\u0958\u0926\u0940\u0930 \u0916\u0941\u0926\n\u0924\u0941\u091d\u0938\u0947 \u092e\u093f\u0932\u0928\u0947\n\u092c\u093e\u0939\u0930 \u0916\u095c\u0940 \u0939\u0948\u2026\n\u0938\u0941\u092a\u094d\u0930\u092d\u093e\u0924!", false, true));
        al_hindi.add(new ModelClass(17, "\u0930\u093f\u0936\u094d\u0924\u0947 \u092a\u094d\u092f\u093e\u0930 \u0914\u0930 \u092e\u093f\u0924\u094d\u0930\u0924\u093e\n\u0939\u0930 \u091c\u0917\u0939 \u092a\u093e\u090f \u091c\u093e\u0924\u0947 \u0939\u0948,\n\u092a\u0930\u0928\u094d\u0924\u0941 \u092f\u0939 \u0920\u0939\u0930\u0924\u0947 \u0935\u0939\u0940 \u0939\u0948\n\u091c\u0939\u093e \u092a\u0930 \u0907\u0928\u094d\u0939\u0947 \u0906\u0926\u0930 \u092e\u093f\u0932\u0924\u093e \u0939\u0948..\n\u0915\u0908 \u092c\u093e\u0930 \u0924\u092c\u093f\u092f\u0924 \u0926\u0935\u093e \u0932\u0947\u0928\u0947 \u0938\u0947 \u0928\u0939\u0940\u0902,\n\u0939\u093e\u0932 \u092a\u0942\u091b\u0928\u0947 \u0938\u0947 \u092d\u0940 \u0920\u0940\u0915 \u0939\u094b \u091c\u093e\u0924\u0940 \u0939\u0948\u2026\n\u0915\u0948\u0938\u0947 \u0939\u094b \u0906\u092a?\n\u0938\u0941\u092a\u094d\u0930\u092d\u093e\u0924!\n", false, true));
        al_hindi.add(new ModelClass(18, "\u0939\u0930 \u0938\u0941\u092c\u0939 \u0924\u0947\u0930\u0940 \u0926\u0941\u0928\u093f\u092f\u093e \u092e\u0947\u0902 \u0930\u094c\u0936\u0928\u0940 \u0915\u0930 \u0926\u0947\n\u0930\u092c \u0924\u0947\u0930\u0947 \u0917\u092e \u0915\u094b \u0924\u0947\u0930\u0940 \u0959\u0941\u0936\u0940 \u0915\u0930 \u0926\u0947\n\u091c\u092c \u092d\u0940 \u091f\u0942\u091f\u0928\u0947 \u0932\u0917\u0947 \u0924\u0947\u0930\u0940 \u0938\u093e\u0902\u0938\u0947\u0902\u2026\u2026\n\u0916\u0941\u0926 \u0924\u0941\u091d\u092e\u0947\u0902 \u0936\u093e\u092e\u093f\u0932 \u092e\u0947\u0930\u0940 \u095b\u093f\u0928\u094d\u0926\u0917\u0940 \u0915\u0930 \u0926\u0947\n\u0917\u0941\u095c \u092e\u0949\u0930\u094d\u0928\u093f\u0902\u0917\n", false, true));
        al_hindi.add(new ModelClass(19, " \u0939\u0947! \u0938\u0942\u0930\u094d\u092f \u0926\u0947\u0935, \u092e\u0947\u0930\u0947 \u0905\u092a\u0928\u094b \u0915\u094b\n \u092f\u0939 \u092a\u0948\u0917\u093e\u092e \u0926\u0947\u0928\u093e;\n \u0916\u0941\u0936\u093f\u092f\u094b\u0902 \u0915\u093e \u0926\u093f\u0928\n \u0939\u0901\u0938\u0940 \u0915\u0940 \u0936\u093e\u092e \u0926\u0947\u0928\u093e;\n \u091c\u092c \u0915\u094b\u0908 \u092a\u0922\u0947 \u092a\u094d\u092f\u093e\u0930 \u0938\u0947\n \u092e\u0947\u0930\u0947 \u0907\u0938 \u092a\u0948\u0917\u093e\u092e \u0915\u094b;\n \u0924\u094b \u0909\u0928 \u0915\u094b \u091a\u0947\u0939\u0930\u0947 \u092a\u0930\n \u092a\u094d\u092f\u093e\u0930\u0940 \u0938\u0940 \u092e\u0941\u0938\u094d\u0915\u093e\u0928 \u0926\u0947\u0928\u093e\u0964\n             Good Morning\n", false, true));
        al_hindi.add(new ModelClass(20, "\u0938\u092a\u0928\u094b \u0915\u0947 \u091c\u0939\u093e\u0901 \u0938\u0947 \u0905\u092c \u0932\u094c\u091f \u0906\u0914,\n\u0939\u0941\u0908 \u0939\u0947 \u0938\u0941\u092c\u0939 \u0905\u092c \u091c\u093e\u0917 \u091c\u093e\u0913,\n\u091a\u093e\u0902\u0926 \u2013 \u0924\u093e\u0930\u094b\u0902 \u0915\u094b \u0905\u092c \u0915\u0939 \u0915\u0930 \u0905\u0932\u0935\u093f\u0926\u093e,\n\u0907\u0938 \u0928\u090f \u0926\u093f\u0928 \u0915\u0940 \u0916\u0941\u0901\u0936\u093f\u092f\u094b\u0902 \u092e\u0947 \u0916\u094b \u091c\u093e\u0913 !\n           Wish You Lovely Good Morning\n", false, true));
        al_hindi.add(new ModelClass(21, "\u0939\u092e\u0947\u0936\u093e \u0936\u092c\u094d\u0926 \u0910\u0938\u0947 \u092c\u094b\u0932\u094b \u0915\u0940 \u0906\u092a\u0915\u0940 \u091c\u093c\u0941\u092c\u093e\u0928 \u0938\u0947 \u0928\u093f\u0915\u0932 \u0915\u0930 ,\n\u0915\u093f\u0938\u0947 \u0915\u0947 \u0926\u093f\u0932 \u092e\u0947 \u0938\u092e\u093e \u091c\u093e\u090f,\n\u0910\u0938\u0947 \u0928\u0939\u0940 \u0915\u0940 \u0906\u092a\u0915\u0940 \u091c\u093c\u0941\u092c\u093e\u0928 \u0938\u0947 \u0928\u093f\u0915\u0932 \u0915\u0930 , \n\u0915\u093f\u0938\u0940 \u0915\u093e \u0926\u093f\u0932 \u0926\u0941\u0916\u093e \u091c\u093e\u090f.\n\u0938\u0941\u092a\u094d\u0930\u092d\u093e\u0924!!\n", false, true));
        al_hindi.add(new ModelClass(22, "\u091c\u092c \u092d\u0940 \u0906\u092a \u0928\u093f\u0930\u093e\u0936\u093e \u0938\u0947 \u0918\u093f\u0930 \u091c\u093e\u0913,\n\u0909\u0938 \u0935\u0915\u093c\u094d\u0924 \u090f\u0915 \u092c\u093e\u0930 \u0909\u0928 \u0915\u094d\u0937\u0923\u094b\u0902 \u0915\u094b \u092f\u093e\u0926\u094d \u0915\u0930\u094b \u091c\u092c,\n\u0906\u092a \u092c\u0939\u0941\u0924 \u0916\u0941\u0936 \u0925\u0947 \u0924\u092c \u0906\u092a\u0915\u0947 \u091a\u0947\u0939\u0930\u0947,\n\u092a\u0930 \u092d\u0940 \u092e\u0941\u0938\u094d\u0915\u093e\u0928 \u0906\u090f\u0917\u0940 \u0914\u0930 \u092e\u0928 \u092e\u0947\u0902 \u092d\u0940.\n\u0938\u0941\u092a\u094d\u0930\u092d\u093e\u0924!!\n", false, true));
        al_hindi.add(new ModelClass(23, "\u0939\u0930 \u0938\u0941\u092c\u0939 \u0928\u092f\u0947\u0902 \u0935\u093f\u091a\u093e\u0930 \u0914\u0930 \u0928\u092f\u0947\u0902 \u0938\u0939\u093e\u0938 \u0915\u093e \u0909\u092a\u092f\u094b\u0917 \u0915\u0940\u091c\u093f\u092f\u0947,\n\u0914\u0930 \u090f\u0915 \u0938\u092b\u0932 \u0914\u0930 \u092e\u091c\u093c\u092c\u0942\u0924 \u0926\u093f\u0928 \u092c\u0928\u093e\u0907\u092f\u0947.\n \u0938\u0941\u092a\u094d\u0930\u092d\u093e\u0924!\n", false, true));
        al_hindi.add(new ModelClass(24, "\u092b\u0942\u0932\u094b \u0915\u0940 \u0924\u0930\u0939 \u0916\u093f\u0932\u0924\u0947 \u0930\u0939\u094b,\n\u0938\u0942\u0930\u091c \u0915\u0940 \u0924\u0930\u0939 \u091a\u092e\u0915\u0924\u0947 \u0930\u0939\u094b,\n\u0914\u0930 \u0938\u093e\u0930\u093e \u0926\u093f\u0928 \u0906\u092a \u0939\u0901\u0938\u0924\u0947 \u0930\u0939\u094b.\n \u0938\u0941\u092a\u094d\u0930\u092d\u093e\u0924!\n", false, true));
        al_hindi.add(new ModelClass(25, "\u092e\u0928 \u092e\u0947\u0902 \u0939\u092e\u0947\u0936\u093e \u0905\u091a\u094d\u091b\u0947 \u0935\u093f\u091a\u093e\u0930 \u0914\u0930,\n\u0905\u091a\u094d\u091b\u0947 \u0905\u0939\u0938\u093e\u0938\u094b\u0902 \u0915\u094b \u0939\u0940 \u091c\u0917\u0939 \u0926\u0940\u091c\u093f\u090f,\n\u0924\u093e\u0915\u093f \u0926\u093f\u092e\u093e\u0917 \u092e\u0947\u0902 \u0938\u0926\u093e \u092a\u0949\u091c\u093f\u091f\u093f\u0935 \u0924\u0930\u0902\u0917\u094b\u0902 \u0915\u093e \u0909\u0926\u092f \u0939\u094b. \n\u0938\u0941\u092a\u094d\u0930\u092d\u093e\u0924!\n", false, true));

        // al_english entries all pass false for both boolean arguments. Their order here is the
        // order the list shows and the order the positions refer to.
        al_english.add(new ModelClass(26, "Set a goal that makes you want to jump out of bed in the morning.", false, false));
        al_english.add(new ModelClass(27, "May you begin this day and every day with a smile on your face. Good Morning", false, false));
        al_english.add(new ModelClass(28, "Things you can't recover in life. The MOMENT after it's missed, The WORD after it's said and the TIME after it's wasted. Good Morning", false, false));
        al_english.add(new ModelClass(29, "Bad Attitude is like a flat tire. You cannot reach anywhere until you change it. Good Morning.", false, false));
        al_english.add(new ModelClass(30, "Like the sunshine in the morning, may this brighten your day, and remind you that you're thought of in a very warm way.", false, false));
        al_english.add(new ModelClass(31, "Wake up greet the day and make a promise to yourself it's going to be a good day and no one will change it no matter what happens.", false, false));
        al_english.add(new ModelClass(32, "No matter how good or bad your life is, Wake up each morning and be thankful that you still have one. Good Morning", false, false));
        al_english.add(new ModelClass(33, "Every morning reminds me of all the wrong dreams I had been chasing all my life until I found The right one. you\u2026", false, false));
        al_english.add(new ModelClass(34, "When you arise in the morning think of what a precious privilege it is to be alive - to breathe, to think, to enjoy, to love. Good morning", false, false));
        al_english.add(new ModelClass(35, "Dreams visit us when we are asleep but GOD is truly wise, he wakes us up each day & gives us every chance to make our dreams come true!", false, false));
        al_english.add(new ModelClass(36, "Don\u2019t wake up with the regret of what you couldn\u2019t accomplish yesterday. Wake up while thinking about what you will be able to achieve today. Good morning.", false, false));
        al_english.add(new ModelClass(37, "The greatest inspiration you can ever get is to know that you are an inspiration to others. Wake up and start living an inspirational life today. Good morning.", false, false));
        al_english.add(new ModelClass(38, "The biggest sources of motivation are your own thoughts, so think big and motivate yourself to win. Good morning.", false, false));
        al_english.add(new ModelClass(39, "Opportunities will knock on your door every morning. But if you keep sleeping they will simply pass you by. Good morning", false, false));
        al_english.add(new ModelClass(40, "Each good morning we are born again, what we do today is what matters most", false, false));
        al_english.add(new ModelClass(41, "Stop thinking of what could go wrong and start thinking of what could go right", false, false));
        // The concatenated pieces keep their leading spaces and \n breaks. The indentation is
        // therefore part of the message text itself and is not source formatting.
        al_english.add(new ModelClass(42, "A morning is a wonderful blessing,\n" +
                "            Either cloudy or sunny.\n" +
                "               It stands for hope,\n" +
                "      Giving us another start of what we call life.\n" +
                "                   Good Morning!", false, false));
        // Same as above: the \n and the spaces before the closing line are stored in the message.
        al_english.add(new ModelClass(43, "Morning is a special gift from God after a restful sleep it's a new change to do better & try again where we failed before.\n" +
                "         Have a great morning!", false, false));
        al_english.add(new ModelClass(44, "We always Work for a Better Tomorrow.. But When Tomorrow Comes\u2026Instead of Enjoying that, We Again Think of a Better Tomorrow! Let\u2019s Have a Better Today..", false, false));
        al_english.add(new ModelClass(45, "Morning\u201d is a gud time to \u201cRemember\u201d all the sweet things & all sweet. persons in your \u201cLife.. so Wake Up with your \u201cSWEET MEMORIES To See This Beautiful Good Morning..!!", false, false));
        al_english.add(new ModelClass(46, "Morning is not only sun rise.. but A Beautiful Miracle of god that defeats darkness and spread light everywhere. This may be a very beautiful day for U.!!", false, false));
        al_english.add(new ModelClass(47, "Life begins With our cry. And Life ends With others cry. .. Fill this gap With as much laugh as possible\u201d Always be Happy and Make Others Too ..Happy Good Morning", false, false));
        al_english.add(new ModelClass(48, "Be grateful that U don\u2019t have everything U want\u2026It means U still have an opportunity to be happier tomorrow than U are today..\u201d Good Morning..!", false, false));
        al_english.add(new ModelClass(49, "Truely said: \u201dOnce U accept someone for what they Really are\u2026 They will Really Surprise U by being better than U ever Expected\u2026\u201d Good morning\u2026!", false, false));
        al_english.add(new ModelClass(50, "A morning text Lines does not only mean good morning. It also means, I think about U when I wake up. Good Morning & Have a Nice day..!", false, false));
        al_english.add(new ModelClass(51, "There is always something to be thankful for each and every day, when U see the beauty of being alive under gods grace Good Morning & have a Great Day.", false, false));
        al_english.add(new ModelClass(52, "Every morning you have two choices, continue your to sleep with dreams or wake up and chase your dreams. Choice is Ur. GOOD MORNING", false, false));


        // A GridLayoutManager with span count 1 lays the items out one per row, so the grid acts
        // as a plain vertical list.
        final GridLayoutManager manager = new GridLayoutManager(MsgListActivity.this, 1);
        rv_msglsit.setLayoutManager(manager);

        // The adapter calls this with the tapped index and its current backing list. Both are
        // captured as final so the deferred interstitial callback can still use them after
        // onItemClicked returns.
        callback = new MsgListAdapter.CatAdapterbigCallback() {

            @Override
            public void onItemClicked(final int position, final ArrayList<ModelClass> al_model) {

                // Every fourth click shows an interstitial before opening the pager
                if (i == 3) {
                    // Reset before showing the ad so the count restarts at once. For example, the
                    // fourth tap sees 3, sets 0, and the next three taps bring it back to 3.
                    i = 0;
                    // The pager launch is inside callbackCall, so on this path the screen change
                    // waits until the interstitial helper invokes the callback. If the helper
                    // never calls back, no pager opens for this tap.
                    loadintertialads.getInstance().displayInterstitial(MsgListActivity.this, new loadintertialads.MyCallback() {
                        @Override
                        public void callbackCall() {
                            // A fresh copy of the tapped list is stored in the static field, so
                            // later setitem calls on the adapter cannot change what this launch
                            // refers to.
                            al_msg = new ArrayList<>();
                            al_msg.addAll(al_model);
                            // This local Intent named i shadows the counter field, so inside this
                            // block i means the Intent and not the tap count.
                            Intent i = new Intent(MsgListActivity.this, MsgPagerActivity.class);
                            // The pager receives the index under "pos" and the whole list under
                            // "array". Together they let it open at the tapped message. For
                            // example, tapping the third English row sends pos 2 with the 27
                            // English entries.
                            i.putExtra("pos", position);
                            // Gson serialises the list to a JSON string because an ArrayList of
                            // ModelClass cannot go into the extras directly. The receiving side
                            // must parse it back with a matching type.
                            i.putExtra("array", new Gson().toJson(al_msg));
                            startActivity(i);

                        }
                    });

                } else {
                    // The increment must come before the Intent declaration below. Once the local
                    // i exists, the name no longer refers to the counter field.
                    i++;
                    // Same copy-and-launch steps as the interstitial path, run at once without an
                    // ad. Any change to the extras must be made in both branches to keep them the
                    // same.
                    al_msg = new ArrayList<>();
                    al_msg.addAll(al_model);
                    // From here on in this branch, i is the Intent, which shadows the counter
                    // field.
                    Intent i = new Intent(MsgListActivity.this, MsgPagerActivity.class);
                    i.putExtra("pos", position);
                    i.putExtra("array", new Gson().toJson(al_msg));
                    startActivity(i);

                }

            }
        };

        // The adapter starts on al_hindi, which matches the initial icon state the layout is
        // expected to show. ishindi is still false at this point.
        msgListAdapter = new MsgListAdapter(MsgListActivity.this, al_hindi, callback, ishindi);


        // Setting the adapter after the layout manager means the first layout pass already has a
        // one-column manager.
        rv_msglsit.setAdapter(msgListAdapter);


        // Switching to English replaces the adapter's list with al_english itself, so the adapter
        // holds that reference and not a copy. Taps then receive al_english in the callback.
        iv_english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawables are swapped in pairs, so exactly one of the two toggles shows its
                // second image at a time.
                iv_english.setImageResource(R.drawable.eq2);
                iv_hindi.setImageResource(R.drawable.hq1);
                // setitem swaps the list on the existing adapter. The tap counter i is not reset,
                // so a pending fourth tap carries over across language switches.
                msgListAdapter.setitem(al_english);
            }
        });

        // Switching back to Hindi reverses both drawables and hands al_hindi back to the adapter.
        iv_hindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Here the list is swapped before the icons change. Both happen in the same click
                // on the main thread, so the order is not visible to the user.
                msgListAdapter.setitem(al_hindi);
                iv_english.setImageResource(R.drawable.eq1);
                iv_hindi.setImageResource(R.drawable.hq2);

            }
        });

        // Sets the back arrow's listener a second time, replacing the one set near the top of
        // onCreate with the same onBackPressed behaviour.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }

    /**
     * Starts the Mobile Ads SDK and loads one banner. It is called from onCreate after the layout
     * is set, and it relies on that layout containing R.id.adView.
     */
    public void loadadvert() {
        // The SDK is initialised with the id held in the MobileAds string resource. This happens
        // on every onCreate, so recreating the screen calls it again.
        MobileAds.initialize(this, getResources().getString(R.string.MobileAds));
        // Looks up the banner in the layout inflated by setContentView. Without that earlier call
        // this lookup has no view to find.
        mAdView = findViewById(R.id.adView);

        // A default request with no extra targeting set, built fresh for each load.
        adRequest = new AdRequest.Builder().build();
        // The banner loads asynchronously, so onCreate carries on building the list without
        // waiting for the ad.
        mAdView.loadAd(adRequest);
    }
}
