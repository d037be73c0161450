/*
 * Fetches the videos for the category named by the "title" extra, fills the shared static al_vdo
 * and shows it as a vertical list. Myrequest is built with a request key and a callback that
 * receives the response text and a success flag; on success the JSON array is parsed into
 * ModelClass entries with Gson. The daily category instead fetches the vdo_t10 feed and keeps one
 * entry per day, remembered through the "daily" and "date" LocalData keys. Tapping an entry opens
 * VdoGridActivity with its index, which then reads al_vdo directly, sometimes after an
 * interstitial.
 */
package com.ki.videostatus.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.ki.videostatus.Adapter.VdoListadapter;
import com.ki.videostatus.R;
import com.ki.videostatus.Rest.ModelClass;
import com.ki.videostatus.Rest.Myrequest;
import com.ki.videostatus.helper.LocalData;
import com.ki.videostatus.helper.loadintertialads;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VdoListActivity extends BaseActivity {
    @BindView(R.id.rv_vdolist)
    RecyclerView rv_vdolist;
    @BindView(R.id.rl_pb)
    RelativeLayout progressBar;
    @BindView(R.id.tv_header)
    TextView tv_header;
    private VdoListadapter vdoListadapter;
    Myrequest myrequest;
    /**
     * Static so VdoGridActivity can read the same list by index; it is cleared and refilled on
     * each successful response.
     */
    static ArrayList<ModelClass> al_vdo = new ArrayList<>();
    AdView mAdView;
    AdRequest adRequest;
    /**
     * Interstitial tap counter: a tap while it is 0 or 3 shows an ad and sets it to 1, and any
     * other tap increments it. Taps 1, 4, 7 and so on therefore show ads.
     */
    int i=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vdo_list);
        ButterKnife.bind(this);
        loadadvert();
        findViewById(R.id.iv_home).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Intent intent = new Intent(VdoListActivity.this, HomeActivity.class);
               intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
               startActivity(intent);
           }
       });
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        rv_vdolist.setLayoutManager(manager);
        vdoListadapter = new VdoListadapter(this, al_vdo,new VdoListadapter.CatAdapterbigCallback() {
            @Override
            public void onItemClicked(int position) {

                if (i ==0 || i==3)
                {
                    i=1;
                    // On these taps the grid opens only from the ad callback, so navigation waits
                    // for the ad.
                    loadintertialads.getInstance().displayInterstitial(VdoListActivity.this, new loadintertialads.MyCallback() {
                        @Override
                        public void callbackCall() {
                            Intent intent = new Intent(VdoListActivity.this, VdoGridActivity.class);
                            intent.putExtra("pos",position);
                            startActivity(intent);
                        }
                    });
                }else
                {
                    i++;
                    Intent intent = new Intent(VdoListActivity.this, VdoGridActivity.class);
                    intent.putExtra("pos",position);
                    startActivity(intent);
                }
            }
        });
        rv_vdolist.setAdapter(vdoListadapter);

        // The title is both the header text and the request key, and it also selects the daily
        // branch below.
        String title = getIntent().getExtras().getString("title");
        tv_header.setText(title);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

                // Stays visible until the response arrives; each callback hides it before anything
                // else.
                progressBar.setVisibility(View.VISIBLE);

                if (title.equalsIgnoreCase(getString(R.string.vdo_daily))) {

                    myrequest = new Myrequest(VdoListActivity.this, getString(R.string.vdo_t10), new Myrequest.Apicallback() {
                        @Override
                        public void onGetResponse(String response, boolean issuccuss) {
                            progressBar.setVisibility(View.GONE);
                            Log.e("MyResponse", response);
                            if (!issuccuss) {
                                // On failure the response text itself is shown as the toast.
                                Toast.makeText(VdoListActivity.this, response, Toast.LENGTH_LONG).show();
                            } else {
                                try {
                                    JSONArray array = new JSONArray(response);
                                    al_vdo.clear();
                                    int randproduct = array.length() - 1;

                                    // Picks an index in 1 to length-1, so entry 0 is never chosen.
                                    // For example, 10 entries give nextInt(9) + 1, which is 1 to
                                    // 9. A feed of one entry gives that entry (index 0).
                                    int r = randproduct > 0 ? new Random().nextInt((randproduct - 1) + 1) + 1 : 0;

                                    String oldate = LocalData.getString(VdoListActivity.this, "date", "");
                                    String currentDate = getDate(System.currentTimeMillis(), "dd/MM/yyyy");
                                    // On the same local day the stored index is reused while the
                                    // feed still holds it, so the daily pick stays the same across
                                    // visits. Dates compare as dd/MM/yyyy strings.
                                    if (oldate.equals(currentDate) && LocalData.getInteger(VdoListActivity.this, "daily", 0) < array.length()) {
                                        r = LocalData.getInteger(VdoListActivity.this, "daily", 0);
                                        currentDate = LocalData.getString(VdoListActivity.this, "date", "");
                                    }

                                    // Only index r is kept; storing "daily" and "date" here
                                    // records the pick for the rest of the day.
                                    for (int i = 0; i < array.length(); i++) {
                                        if (i == r) {
                                            LocalData.setInteger(VdoListActivity.this, "daily", r);
                                            LocalData.setString(VdoListActivity.this, "date", currentDate);
                                            JSONObject object = array.getJSONObject(i);
                                            ModelClass modelClass = new Gson().fromJson(object.toString(), ModelClass.class);
                                            // pos 0 equals the entry's index in the one-entry
                                            // al_vdo, which VdoGridActivity relies on when it uses
                                            // pos as an index.
                                            modelClass.setPos(0);
                                            al_vdo.add(modelClass);

                                        }

                                    }

                                    vdoListadapter.notifyDataSetChanged();

                                } catch (JSONException e) {
                                    // On a parse error the adapter is not notified, so the list
                                    // may not reflect what al_vdo holds at that point.
                                    e.printStackTrace();

                                }
                            }
                        }
                    });



                } else {
                    myrequest = new Myrequest(VdoListActivity.this, title, new Myrequest.Apicallback() {
                        @Override
                        public void onGetResponse(String response, boolean issuccuss) {
                            progressBar.setVisibility(View.GONE);
                            Log.e("MyResponse", response);
                            if (!issuccuss) {
                                Toast.makeText(VdoListActivity.this, response, Toast.LENGTH_LONG).show();
                            } else {
                                try {
                                    JSONArray array = new JSONArray(response);
                                    al_vdo.clear();

                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject object = array.getJSONObject(i);
                                        ModelClass modelClass = new Gson().fromJson(object.toString(), ModelClass.class);
                                        // pos is set to the array index, so each entry's pos
                                        // equals its index in al_vdo.
                                        modelClass.setPos(i);
                                        al_vdo.add(modelClass);
                                    }
                                    vdoListadapter.notifyDataSetChanged();

                                } catch (JSONException e) {
                                    e.printStackTrace();

                                }
                            }
                        }
                    });
                }


        // An empty listener makes the overlay clickable, so taps on it don't reach the list
        // beneath while loading.
        progressBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Formats with the device's default time zone and locale, so the daily pick changes at local
     * midnight.
     */
    public static String getDate(long milliSeconds, String dateFormat) {
        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        // Create a calendar object that will convert the date and time value in milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    public void loadadvert()
    {
        // Initializes the ads SDK with the app id string and loads the banner in adView.
        MobileAds.initialize(this, getResources().getString(R.string.MobileAds));
        mAdView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }
}
