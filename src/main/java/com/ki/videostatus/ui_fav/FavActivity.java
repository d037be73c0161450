/*
 * Shows one of four lists kept in LocalData as Gson JSON (keys "vdo", "favmsg", "favimglist" and
 * "favimgmsglist") in a single RecyclerView, chosen by a row of tab icons. A tab tap sets
 * clickstatus, and setfv() sends it to the matching loader; onResume() runs setfv() too, so
 * returning from a detail screen reloads the list from storage. Each loader replaces the shared
 * al_fav, sets the empty-state text and grid width, and builds a new adapter whose callbacks open
 * a share screen or delete an item and write the list back. A banner ad loads once, and an
 * interstitial is tried after every fifth tab tap.
 */
package com.ki.videostatus.ui_fav;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ki.videostatus.Adapter.FavImgListAdapter;
import com.ki.videostatus.Adapter.FavMsgImgListAdapter;
import com.ki.videostatus.Adapter.FavMsgListAdapter;
import com.ki.videostatus.Adapter.VdoGridadapter;
import com.ki.videostatus.R;
import com.ki.videostatus.Rest.ModelClass;
import com.ki.videostatus.helper.LocalData;
import com.ki.videostatus.helper.loadintertialads;
import com.ki.videostatus.ui.ShareVdoActivity;
import com.ki.videostatus.ui_img.ImgShareActivity;
import com.ki.videostatus.ui_msg.MsgPagerActivity;
import com.ki.videostatus.ui_msg.ShareMsgActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class FavActivity extends AppCompatActivity {
    /**
     * Built in favunfavvdo() and kept as a field. The video adapter gets this object, and its
     * delete path calls back into vdoListadapter.
     */
    VdoGridadapter.CatAdapterbigCallback callback;
    FavMsgListAdapter msgListAdapter;
    FavImgListAdapter imgListAdapter;
    FavMsgImgListAdapter msgimgListAdapter;
    VdoGridadapter vdoListadapter;
    /**
     * Holds whichever tab's list was loaded last. Every loader reassigns it, and the adapter
     * callbacks read the field when a tap happens, so they always act on the list now on screen.
     */
    ArrayList<ModelClass> al_fav = new ArrayList<>();

    @BindView(R.id.rv_vdogrid)
    RecyclerView rv_vdogrid;

    @BindView(R.id.tv_nodata)
    TextView tv_nodata;

    @BindView(R.id.iv_favimg)
    ImageView iv_favimg;

    @BindView(R.id.tvmsg)
    TextView tvmsg;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.iv_vdo)
    ImageView iv_vdo;

    @BindView(R.id.iv_msg)
    ImageView iv_msg;

    @BindView(R.id.iv_img)
    ImageView iv_img;

    @BindView(R.id.iv_msg_img)
    ImageView iv_msg_img;

    @BindView(R.id.rl_pb)
    RelativeLayout rl_pb;

    //ads
    AdView mAdView;
    AdRequest adRequest;

    /**
     * Tab selector read by setfv(): "1" video, "2" messages, "3" images, and any other value, such
     * as the "" set by iv_msg_img, picks message-images. It starts as "1", so the first onResume()
     * shows videos.
     */
    String clickstatus = "1";
    /**
     * Counts tab taps for showad(). It is set back to 0 only from the interstitial callback.
     */
    int adctr = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav);
        ButterKnife.bind(this);
        // The banner is loaded once per activity creation. Tab switches do not reload it.
        loadadvert();
        tv_nodata.setVisibility(View.GONE);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // onResume() runs after onCreate(), and with clickstatus "1" it loads this same list
        // again. The first display therefore builds the video adapter twice.
        favunfavvdo();


        iv_vdo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_favimg.setImageResource(R.mipmap.f1);
                tvmsg.setVisibility(View.GONE);
                clickstatus = "1";
                setfv();
                showad();
            }
        });

        iv_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_favimg.setImageResource(R.mipmap.f3);
                tvmsg.setVisibility(View.GONE);
                clickstatus = "2";
                setfv();
                showad();
            }
        });

        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_favimg.setImageResource(R.mipmap.f2);
                tvmsg.setVisibility(View.GONE);
                clickstatus = "3";
                setfv();
                showad();
            }
        });

        iv_msg_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_favimg.setImageResource(R.mipmap.f4);
                tvmsg.setVisibility(View.GONE);
                // Only this tab uses a value outside "1"-"3", so setfv() reaches
                // favunfavmsgimage() through its final else branch.
                clickstatus = "";
                setfv();
                showad();
            }
        });


    }

    public void favunfavvdo() {

        String arraylist = LocalData.getString(FavActivity.this, "vdo", "");
        Type listType = new TypeToken<ArrayList<ModelClass>>() {
        }.getType();
        // The Gson TypeToken keeps the generic element type, so entries come back as ModelClass
        // objects. A null result is replaced below so the size checks and adapters always get a
        // list.
        al_fav = new Gson().fromJson(arraylist, listType);

        if (al_fav == null) {
            al_fav = new ArrayList<>();
        }

        // Stamps each item with its current index. This is redone on every load and after each
        // delete, so positions follow earlier removals.
        for (int i = 0; i < al_fav.size(); i++) {
            al_fav.get(i).setPos(i);
        }

        // The empty-state text is set before the visibility check, so switching tabs never shows
        // another tab's message.
        tv_nodata.setText(R.string.novdo);
        if (al_fav.size() == 0) {
            tv_nodata.setVisibility(View.VISIBLE);
            rv_vdogrid.setVisibility(View.GONE);
        } else {
            tv_nodata.setVisibility(View.GONE);
            rv_vdogrid.setVisibility(View.VISIBLE);
        }

        callback = new VdoGridadapter.CatAdapterbigCallback() {
            @Override
            public void onItemClicked(int pos) {
                // The position comes straight from the adapter and indexes al_fav as it is now.
                // That index is also passed on as "no".
                Intent intent = new Intent(FavActivity.this, ShareVdoActivity.class);
                intent.putExtra("url", al_fav.get(pos).getUrl());
                intent.putExtra("title", al_fav.get(pos).getTitle());
                intent.putExtra("img", al_fav.get(pos).getImage_url());
                intent.putExtra("no", pos);
                startActivity(intent);
            }

            @Override
            public void onItemDelete(int pos) {

                // remove(int) shifts later items down, so the list is written back whole under the
                // same key. The next load then matches what was shown. The items are stamped again,
                // since a tap hands on getPos().
                al_fav.remove(pos);
                for (int i = 0; i < al_fav.size(); i++) {
                    al_fav.get(i).setPos(i);
                }
                // notifyDataSetChanged() redraws the whole grid after the removal, because the
                // indexes of all later items have moved.
                vdoListadapter.notifyDataSetChanged();
                String list = new Gson().toJson(al_fav);
                LocalData.setString(FavActivity.this, "vdo", list);

                if (al_fav.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    rv_vdogrid.setVisibility(View.GONE);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                    rv_vdogrid.setVisibility(View.VISIBLE);
                }
            }
        };

        // Two columns for videos. The other tabs use 2 for images, 1 for messages and 3 for
        // message-images, and each load installs its own manager.
        GridLayoutManager linearlayoutmgr = new GridLayoutManager(this, 2);
        rv_vdogrid.setLayoutManager(linearlayoutmgr);
        // The trailing true is passed only from this screen's video tab.
        vdoListadapter = new VdoGridadapter(this, al_fav, callback,true);
        rv_vdogrid.setAdapter(vdoListadapter);


    }

    public void favunfavimg() {

        String arraylist = LocalData.getString(FavActivity.this, "favimglist", "");
        Type listType = new TypeToken<ArrayList<ModelClass>>() {
        }.getType();
        al_fav = new Gson().fromJson(arraylist, listType);

        if (al_fav == null) {
            al_fav = new ArrayList<>();
        }

        // Image items are stamped with their index just as videos are. The delete path below does
        // not stamp them again after a removal.
        for (int i = 0; i < al_fav.size(); i++) {
            al_fav.get(i).setPos(i);
        }

        tv_nodata.setText(R.string.noimg);
        if (al_fav.size() == 0) {
            tv_nodata.setVisibility(View.VISIBLE);
            rv_vdogrid.setVisibility(View.GONE);
        } else {
            tv_nodata.setVisibility(View.GONE);
            rv_vdogrid.setVisibility(View.VISIBLE);
        }

        GridLayoutManager linearlayoutmgr = new GridLayoutManager(this, 2);
        rv_vdogrid.setLayoutManager(linearlayoutmgr);
        imgListAdapter = new FavImgListAdapter(this, al_fav, new FavImgListAdapter.CatAdapterbigCallback() {
            @Override
            public void onItemClicked(int pos, ArrayList<ModelClass> albums, int postodelete) {
                Intent intent = new Intent(FavActivity.this, ImgShareActivity.class);
                intent.putExtra("pos", pos);
                // The whole current list goes along as JSON with the tapped index, so the share
                // screen gets every item, not just the tapped one.
                intent.putExtra("array", new Gson().toJson(al_fav));
                startActivity(intent);
            }

            @Override
            public void onItemDelete(int pos) {
                // Removal and write-back happen together, so "favimglist" holds the shortened list
                // even if the activity ends right after.
                al_fav.remove(pos);
                imgListAdapter.notifyDataSetChanged();
                String list = new Gson().toJson(al_fav);
                LocalData.setString(FavActivity.this, "favimglist", list);

                if (al_fav.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    rv_vdogrid.setVisibility(View.GONE);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                    rv_vdogrid.setVisibility(View.VISIBLE);
                }

            }
        }
        );
        rv_vdogrid.setAdapter(imgListAdapter);
    }

    public void favunfavmsg() {

        // Unlike the video and image loaders, no positions are stamped here.
        String arraylist = LocalData.getString(FavActivity.this, "favmsg", "");
        Type listType = new TypeToken<ArrayList<ModelClass>>() {
        }.getType();
        al_fav = new Gson().fromJson(arraylist, listType);

        if (al_fav == null) {
            al_fav = new ArrayList<>();
        }

        tv_nodata.setText(R.string.nomsg);
        if (al_fav.size() == 0) {
            tv_nodata.setVisibility(View.VISIBLE);
            rv_vdogrid.setVisibility(View.GONE);
        } else {
            tv_nodata.setVisibility(View.GONE);
            rv_vdogrid.setVisibility(View.VISIBLE);
        }

        // One column, so each message takes a full row.
        GridLayoutManager linearlayoutmgr = new GridLayoutManager(this, 1);
        rv_vdogrid.setLayoutManager(linearlayoutmgr);
        msgListAdapter = new FavMsgListAdapter(this, al_fav, new FavMsgListAdapter.CatAdapterbigCallback() {
            @Override
            public void onItemClicked(int pos, ArrayList<ModelClass> albums) {
                Intent intent = new Intent(FavActivity.this, MsgPagerActivity.class);
                intent.putExtra("pos", pos);
                intent.putExtra("array", new Gson().toJson(al_fav));
                startActivity(intent);
            }

            @Override
            public void onItemDelete(int pos) {

                // Two lists change here: the in-memory al_fav, and a fresh copy of "favmsg" read
                // back from storage.
                al_fav.remove(pos);
                msgListAdapter.notifyDataSetChanged();
                // The stored list is decoded again rather than reused from al_fav. The same index
                // pos is then removed from that copy.
                String arraylist = LocalData.getString(FavActivity.this, "favmsg", "");
                Type listType = new TypeToken<ArrayList<ModelClass>>() {
                }.getType();
                ArrayList<ModelClass> unfavalbum = new Gson().fromJson(arraylist, listType);
                if (unfavalbum == null) {
                    unfavalbum = new ArrayList<>();
                }
                // For example, with three stored messages and pos 1, both al_fav and unfavalbum
                // drop their middle entry and keep two items each.
                unfavalbum.remove(pos);
                String list = new Gson().toJson(al_fav);
                String unfavlist = new Gson().toJson(unfavalbum);
                // The shortened al_fav is written under "msg", while the reloaded and shortened
                // copy replaces "favmsg". Only "favmsg" is read back by favunfavmsg().
                LocalData.setString(FavActivity.this, "msg", list);
                LocalData.setString(FavActivity.this, "favmsg", unfavlist);

                tv_nodata.setText(R.string.nomsg);
                if (al_fav.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    rv_vdogrid.setVisibility(View.GONE);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                    rv_vdogrid.setVisibility(View.VISIBLE);
                }
            }
        }
                , false
        );
        rv_vdogrid.setAdapter(msgListAdapter);
    }


    public void favunfavmsgimage() {

        // The progress overlay stays up from here until onPostExecute hides it. Reading and
        // decoding this list happens off the main thread.
        rl_pb.setVisibility(View.VISIBLE);
        // swallow clicks while the progress overlay is shown
        rl_pb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // doInBackground runs on a worker thread and fills al_fav. onPostExecute then runs on the
        // main thread and does every view change, in that order.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {

                String arraylist = LocalData.getString(FavActivity.this, "favimgmsglist", "");
                Type listType = new TypeToken<ArrayList<ModelClass>>() {
                }.getType();
                al_fav = new Gson().fromJson(arraylist, listType);
                if (al_fav == null) {
                    al_fav = new ArrayList<>();
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                tv_nodata.setText(R.string.noimg);
                if (al_fav.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    rv_vdogrid.setVisibility(View.GONE);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                    rv_vdogrid.setVisibility(View.VISIBLE);
                }

                // Three columns, the densest grid of the four tabs.
                GridLayoutManager linearlayoutmgr = new GridLayoutManager(FavActivity.this, 3);
                rv_vdogrid.setLayoutManager(linearlayoutmgr);

                msgimgListAdapter = new FavMsgImgListAdapter(FavActivity.this, al_fav, new FavMsgImgListAdapter.CatAdapterbigCallback() {
                    @Override
                    public void onItemClicked(int pos, ArrayList<ModelClass> albums) {
                        // The item carries its image as raw bytes, and these go straight into the
                        // intent extra.
                        byte[] img = al_fav.get(pos).getImg();
                        Intent intent = new Intent(FavActivity.this, ShareMsgActivity.class);
                        intent.putExtra("img", img);
                        // This screen passes a 1-based position with isfav true, while the message
                        // tab passes pos unchanged.
                        intent.putExtra("pos", pos + 1);
                        intent.putExtra("isfav", true);
                        startActivity(intent);
                    }

                    @Override
                    public void onItemDelete(int pos) {
                        // The delete path works like the image tab's: remove, redraw, then write
                        // back under "favimgmsglist". No reload and no restamping follows.
                        al_fav.remove(pos);
                        msgimgListAdapter.notifyDataSetChanged();
                        String list = new Gson().toJson(al_fav);
                        LocalData.setString(FavActivity.this, "favimgmsglist", list);

                        if (al_fav.size() == 0) {
                            tv_nodata.setVisibility(View.VISIBLE);
                            rv_vdogrid.setVisibility(View.GONE);
                        } else {
                            tv_nodata.setVisibility(View.GONE);
                            rv_vdogrid.setVisibility(View.VISIBLE);
                        }
                    }
                });
                rv_vdogrid.setAdapter(msgimgListAdapter);
                // The overlay is hidden only after the new adapter is attached, so taps are
                // blocked until the grid is ready.
                rl_pb.setVisibility(View.GONE);
            }
        }.execute();


    }


    @Override
    protected void onResume() {
        super.onResume();
        // This reloads the current tab from LocalData, so changes made on a share screen show up
        // on return, and each reload builds a new adapter.
        setfv();
    }

    public void setfv() {

        // equals() is called on clickstatus, so the field must never be null. Every assignment in
        // this class sets a non-null string.
        if (clickstatus.equals("1")) {
            favunfavvdo();
        } else if (clickstatus.equals("2")) {
            favunfavmsg();
        } else if (clickstatus.equals("3")) {
            favunfavimg();
        } else {
            favunfavmsgimage();
        }

    }

    public void showad() {

        // Each tab tap adds one. Taps 1 to 4 show nothing, and on the fifth adctr is 5, so an
        // interstitial is requested.
        adctr++;

        // show an interstitial after every fifth tab switch
        if (adctr >= 5) {
            // The check is >=, and the counter resets only inside the callback. Until that
            // callback runs, each later tap asks for the interstitial again.
            loadintertialads.getInstance().displayInterstitial(this, new loadintertialads.MyCallback() {
                @Override
                public void callbackCall() {
                    adctr = 0;
                }
            });
        }

    }

    public void loadadvert() {

        // Initializes the Mobile Ads SDK with the app id kept in the MobileAds string resource
        // before loading the banner found in the activity_fav layout.
        MobileAds.initialize(this, getResources().getString(R.string.MobileAds));
        mAdView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

    }
}
