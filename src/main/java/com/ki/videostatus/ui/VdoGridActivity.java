/*
 * Plays one clip from VdoListActivity.al_vdo, chosen by the "pos" extra, with custom controls, and
 * shows the rest of that list in a two-column grid. vdo() loads whatever clip is at c_pos: it
 * wires the player callback, starts playback and refreshes the header and favorite icon. Grid taps
 * and clip completion change c_pos, rebuild temp_al_vdo from al_vdo minus the playing entry, and
 * call vdo() again. Once a clip is prepared, a Handler reruns UpdateSongTime every 100 ms to move
 * the seek bar and clock. Favorites and the mute choice persist through LocalData, as a JSON list
 * under "vdo" and a "0"/"1" flag under "ring".
 */
package com.ki.videostatus.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.halilibo.bettervideoplayer.BetterVideoCallback;
import com.halilibo.bettervideoplayer.BetterVideoPlayer;
import com.ki.videostatus.Adapter.VdoGridadapter;
import com.ki.videostatus.R;
import com.ki.videostatus.Rest.ModelClass;
import com.ki.videostatus.helper.LocalData;
import com.ki.videostatus.helper.loadintertialads;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class VdoGridActivity extends BaseActivity {
    @BindView(R.id.rv_vdogrid)
    RecyclerView rv_vdogrid;
    @BindView(R.id.bvp)
    BetterVideoPlayer bvp;
    @BindView(R.id.seek)
    SeekBar seek;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_current)
    TextView tv_current;
    @BindView(R.id.tv_header)
    TextView tv_header;
    @BindView(R.id.rl_pb)
    RelativeLayout progressBar;
    @BindView(R.id.iv_reload)
    ImageView iv_reload;
    @BindView(R.id.iv_fav)
    ImageView iv_fav;
    @BindView(R.id.iv_playpause)
    ImageView iv_playpause;
    @BindView(R.id.iv_sound)
    ImageView iv_sound;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    /**
     * Set true once a clip is chosen by a grid tap or by completion; onPreparing shows the loading
     * overlay only then, so the first clip opened from the list loads without it.
     */
    boolean is_loaded = false;
    /**
     * Grid contents: a copy of al_vdo with the playing entry removed through the adapter, rebuilt
     * from al_vdo on each change so earlier removals don't pile up.
     */
    ArrayList<ModelClass> temp_al_vdo = new ArrayList<>();
    /**
     * position is the start index from the "pos" extra; c_pos is the index into al_vdo of the clip
     * now playing, and every button reads al_vdo at c_pos.
     */
    int position;
    int c_pos;
    AudioManager amanager;
    private VdoGridadapter vdoListadapter;
    /**
     * Reads the player position into tv_current and the seek bar, then reposts itself 100 ms
     * later, so it runs until removeCallbacks; while isseek is true it skips the update so a drag
     * isn't overwritten.
     */
    private Runnable UpdateSongTime = new Runnable() {
        @SuppressLint("DefaultLocale")
        public void run() {
            if (!isseek) {
                startTime = bvp.getCurrentPosition();
                // Minutes and leftover seconds, unpadded: 65000 ms gives 1 minute and 65 - 60 = 5
                // seconds, shown as 1:5.
                tv_current.setText(String.format("%d:%d",
                        TimeUnit.MILLISECONDS.toMinutes((long) startTime),
                        TimeUnit.MILLISECONDS.toSeconds((long) startTime) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) startTime))));
                seek.setProgress((int) startTime);
            }

            myHandler.postDelayed(this, 100);
        }
    };
    /**
     * Playback position and clip length in milliseconds; finalTime also becomes the seek bar's
     * max, so bar progress is in milliseconds too.
     */
    private double startTime = 0;
    private double finalTime = 0;
    private Handler myHandler = new Handler();
    VdoGridadapter.CatAdapterbigCallback callback;
    boolean isfav = false;
    String c_title = "";
    ArrayList<ModelClass> al_fav = new ArrayList<>();
    /**
     * Index in al_fav of the current clip's favorite entry, set by favunfav only when a match is
     * found.
     */
    int favpos=0;
    /**
     * True from the start to the end of a user drag on the seek bar.
     */
    boolean isseek=false;
    AdView mAdView;
    AdRequest adRequest;
    /**
     * Grid taps counted since the last interstitial; showad resets it only inside the ad callback.
     */
    int adctr=0;
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vdo_grid);
        ButterKnife.bind(this);
        loadadvert();
        findViewById(R.id.iv_home).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Intent intent = new Intent(VdoGridActivity.this, HomeActivity.class);
               // NEW_TASK with CLEAR_TASK drops every activity in the task, so Home becomes the
               // only screen.
               intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
               startActivity(intent);
           }
       });
        amanager=(AudioManager)getSystemService(Context.AUDIO_SERVICE);
         position = getIntent().getIntExtra("pos",0);
         c_pos = position;

        // The grid gets its own copy; the buttons and vdo() still read the full al_vdo by c_pos.
        temp_al_vdo = new ArrayList<>();
        temp_al_vdo.addAll(VdoListActivity.al_vdo);
        callback = new VdoGridadapter.CatAdapterbigCallback() {
            @Override
            public void onItemClicked(int pos) {
                temp_al_vdo = new ArrayList<>();
                temp_al_vdo.addAll(VdoListActivity.al_vdo);
                vdoListadapter.setitem(temp_al_vdo);
                for (int i=0;i<temp_al_vdo.size();i++)
                {
                    if (temp_al_vdo.get(i).getPos() ==pos)
                    {
                        vdoListadapter.removeitem(i);
                        break;
                    }
                }
                c_pos=pos;
                is_loaded=true;
               vdo();
              showad();
            }

            @Override
            public void onItemDelete(int pos) {

            }
        };


        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rv_vdogrid.setLayoutManager(manager);
        vdoListadapter = new VdoGridadapter(this, temp_al_vdo,callback,false);
        rv_vdogrid.setAdapter(vdoListadapter);

        // Asks the adapter to drop the starting clip once some entry's pos equals the start
        // position.
        for (int i=0;i<temp_al_vdo.size();i++)
        {
            if (temp_al_vdo.get(i).getPos() ==position)
            {
                vdoListadapter.removeitem(position);
                break;
            }

        }





        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               onBackPressed();
           }
       });
        iv_reload.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Restarts from zero, resuming first if paused so the play/pause icon stays in step
               // with the player.
               if (!bvp.isPlaying())
               {
                   bvp.start();
                   iv_playpause.setImageResource(R.drawable.pause_92);
               }
               bvp.seekTo(0);
           }
       });
        iv_fav.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The favorite entry is built from al_vdo at c_pos; favorites are later matched by
               // title alone.
               String title=VdoListActivity.al_vdo.get(c_pos).getTitle();

               String url=VdoListActivity.al_vdo.get(c_pos).getUrl();
               String image_url=VdoListActivity.al_vdo.get(c_pos).getImage_url();

               // Removal uses favpos from the last favunfav run; favunfav below re-reads the
               // stored list and recomputes isfav and favpos, which is what clears isfav after a
               // removal.
               if (isfav)
               {
                   iv_fav.setImageResource(R.drawable.unfav_64);
                   al_fav.remove(favpos);
               }else
               {
                   isfav=true;
                   iv_fav.setImageResource(R.drawable.fav_64);
                   al_fav.add(new ModelClass(title,url,image_url));
               }
               // The whole list is saved as JSON under "vdo" on every toggle.
               String data = new Gson().toJson(al_fav);
               LocalData.setString(VdoGridActivity.this,"vdo",data);
               favunfav();
           }
       });
        iv_playpause.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
              if (bvp.isPlaying())
               {
                   bvp.pause();
                   iv_playpause.setImageResource(R.drawable.play_92);
               }else
              {
                  bvp.start();
                  iv_playpause.setImageResource(R.drawable.pause_92);
              }
           }
       });
        iv_sound.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // "0" under "ring" means muted. setStreamMute acts on the device's music stream,
               // not only this player, and onCreate always stores "ring" before this can run.
               if (LocalData.getString(VdoGridActivity.this,"ring","0").equals("0"))
               {
                   LocalData.setString(VdoGridActivity.this,"ring","1");
                   iv_sound.setImageResource(R.drawable.sound_64);
                   amanager.setStreamMute(AudioManager.STREAM_MUSIC, false);
               }else
               {
                   LocalData.setString(VdoGridActivity.this,"ring","0");
                   iv_sound.setImageResource(R.drawable.soundoff_64);
                   amanager.setStreamMute(AudioManager.STREAM_MUSIC, true);
               }
           }
       });
        iv_share.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Pauses so playback doesn't continue behind ShareVdoActivity; the extras carry the
               // current clip's url, title, image and index.
               if (bvp.isPlaying())
                {
                    bvp.pause();
                    iv_playpause.setImageResource(R.drawable.play_92);
                }
               Intent intent=new Intent(VdoGridActivity.this,ShareVdoActivity.class);
               intent.putExtra("url",VdoListActivity.al_vdo.get(c_pos).getUrl());
               intent.putExtra("title",VdoListActivity.al_vdo.get(c_pos).getTitle());
               intent.putExtra("img",VdoListActivity.al_vdo.get(c_pos).getImage_url());
               intent.putExtra("no",c_pos);
               startActivity(intent);
           }
       });

         vdo();
        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


                // Runs both for user drags and for the poll's setProgress, so during a drag the
                // clock follows the thumb while the poll is held off.
                startTime = progress;

                tv_current.setText(String.format("%d:%d",
                        TimeUnit.MILLISECONDS.toMinutes((long) startTime),
                        TimeUnit.MILLISECONDS.toSeconds((long) startTime) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) startTime))));




            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
               // Keeps the poll from moving the thumb while the finger is down.
               isseek=true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.e("","");
                bvp.setLoop(true);
                // Progress is in milliseconds because the max is the clip duration, so it goes
                // straight to seekTo.
                int position = seekBar.getProgress();

                if (bvp != null && isseek) {
                    isseek=false;
                    bvp.seekTo(position);
                }
            }
        });
        // An empty listener makes the loading overlay clickable, so taps on it are absorbed
        // instead of reaching the controls beneath.
        progressBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Default "1" leaves sound on when nothing is stored; writing the value back guarantees
        // "ring" exists before the sound button reads it.
        String ring=LocalData.getString(VdoGridActivity.this,"ring","1");
        if (ring.equals("0"))
        {

            iv_sound.setImageResource(R.drawable.soundoff_64);
            amanager.setStreamMute(AudioManager.STREAM_MUSIC, true);
        }else
        {
            iv_sound.setImageResource(R.drawable.sound_64);
            amanager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        }
        LocalData.setString(this,"ring",ring);



    }

    /**
     * Loads and starts al_vdo at c_pos, so callers must set c_pos to a valid index first. The
     * player is reset and given the new source on every call, whether it is the first load, a tap
     * or a completion.
     */
    public void vdo()
    {
        iv_playpause.setImageResource(R.drawable.pause_92);
        bvp.setCallback(new BetterVideoCallback() {
            @Override
            public void onStarted(BetterVideoPlayer player) {

            }

            @Override
            public void onPaused(BetterVideoPlayer player) {

            }

            @Override
            public void onPreparing(BetterVideoPlayer player) {
                if (is_loaded) {
                    progressBar.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onPrepared(BetterVideoPlayer player) {
                progressBar.setVisibility(View.GONE);
                // The duration sets the seek bar's range, so bar progress and seekTo share the
                // same millisecond scale.
                finalTime = player.getDuration();
                seek.setMax((int) finalTime);

                tv_total.setText(String.format("%d:%d",
                        TimeUnit.MILLISECONDS.toMinutes((long) finalTime),
                        TimeUnit.MILLISECONDS.toSeconds((long) finalTime) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime))));

                // One poll at a time: the previous clip's poll is dropped before this one starts.
                myHandler.removeCallbacks(UpdateSongTime);
                myHandler.postDelayed(UpdateSongTime, 100);


            }

            @Override
            public void onBuffering(int percent) {

            }

            @Override
            public void onError(BetterVideoPlayer player, Exception e) {

            }

            @Override
            public void onCompletion(BetterVideoPlayer player) {
                // Advances only when the bar reads more than 100 ms. c_pos wraps: with 10 clips,
                // index 9 becomes 10, which exceeds 9, so playback returns to 0.
                if (seek.getProgress() >100) {
                    c_pos++;
                    if (c_pos > VdoListActivity.al_vdo.size() - 1) {
                        c_pos = 0;
                    }

                    // Same grid rebuild as a tap: the full list, then the entry whose pos equals
                    // the new c_pos removed.
                    temp_al_vdo = new ArrayList<>();
                    temp_al_vdo.addAll(VdoListActivity.al_vdo);
                    vdoListadapter.setitem(temp_al_vdo);

                    for (int i = 0; i < temp_al_vdo.size(); i++) {
                        if (temp_al_vdo.get(i).getPos() == c_pos) {
                            vdoListadapter.removeitem(i);
                            break;
                        }
                    }
                    is_loaded = true;
                    vdo();
                }
            }

            @Override
            public void onToggleControls(BetterVideoPlayer player, boolean isShowing) {

            }
        });


        bvp.setLoadingStyle(6);
        bvp.reset();

        bvp.setSource(Uri.parse(VdoListActivity.al_vdo.get(c_pos).getUrl()));
        bvp.setAutoPlay(true);
        bvp.start();
        bvp.setAutoPlay(true);
        bvp.disableControls();
        // Clips are numbered from 1 in the header: c_pos 0 shows "Video 1".
        tv_header.setText("Video " + (c_pos +1));
        // c_title has to be set before favunfav, which looks favorites up by this title.
        c_title= VdoListActivity.al_vdo.get(c_pos).getTitle();
        favunfav();


    }
    @Override
    public void onPause() {
        // The icon flips to play as well, since nothing in onResume restarts the clip.
        if (bvp != null && bvp.isPlaying()) {
            bvp.pause();
            iv_playpause.setImageResource(R.drawable.play_92);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Ends the clock poll with the screen.
        myHandler.removeCallbacks(UpdateSongTime);
        super.onDestroy();
    }

    /**
     * Reloads favorites from the "vdo" JSON, using an empty list when Gson yields null (nothing
     * stored), then searches case-insensitively for the current title to set isfav, favpos and the
     * heart icon.
     */
    public void favunfav()
    {
        String data = LocalData.getString(VdoGridActivity.this,"vdo","");
        Type type = new TypeToken<ArrayList<ModelClass>>() {
        }.getType();
        al_fav = new Gson().fromJson(data, type);
        if (al_fav==null)
        {
            al_fav=new ArrayList<>();
        }
        isfav=false;
        for (int i=0;i<al_fav.size();i++)
        {
            if (al_fav.get(i).getTitle().equalsIgnoreCase(c_title))
            {
                isfav=true;
                favpos=i;
                break;
            }
        }
        if (isfav)
        {
            iv_fav.setImageResource(R.drawable.fav_64);
        }else
        {
            iv_fav.setImageResource(R.drawable.unfav_64);
        }
    }
    /**
     * Same lookup as favunfav, but favpos is left unchanged.
     */
    public void setfavunfav()
    {
        String data = LocalData.getString(VdoGridActivity.this,"vdo","");
        Type type = new TypeToken<ArrayList<ModelClass>>() {
        }.getType();
        al_fav = new Gson().fromJson(data, type);
        if (al_fav==null)
        {
            al_fav=new ArrayList<>();
        }
        isfav=false;
        for (int i=0;i<al_fav.size();i++)
        {
            if (al_fav.get(i).getTitle().equalsIgnoreCase(c_title))
            {
                isfav=true;
                break;
            }
        }
        if (isfav)
        {
            iv_fav.setImageResource(R.drawable.fav_64);
        }else
        {
            iv_fav.setImageResource(R.drawable.unfav_64);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-syncs the heart with the stored list each time the screen returns to the front.
        favunfav();
    }
    public void showad()
    {
        // From the fifth tap on, each tap asks for an interstitial; adctr goes back to 0 only when
        // the ad callback runs.
        adctr++;
        if (adctr >=5)
        {
            loadintertialads.getInstance().displayInterstitial(VdoGridActivity.this, new loadintertialads.MyCallback() {
                @Override
                public void callbackCall() {
                    adctr=0;
                }
            });

        }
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
