/*
 * Drives VdoGridActivity, the player, through the same row tap on VdoListActivity that opens it,
 * so its intent carries a real list position. Before each test every fetched URL is registered
 * with ShadowMediaPlayer, so preparing and playback run on Robolectric's clock. Tests then advance
 * the paused main looper by fixed amounts and read the header, seek bar, clock labels and button
 * images. The grid beside the player, the stored favourites, the mute state and the share screen
 * are all checked from this one setup.
 */
package com.ki.videostatus.ui;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;

import com.ki.videostatus.R;
import com.ki.videostatus.Rest.ModelClass;
import com.ki.videostatus.helper.LocalData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import static com.ki.videostatus.TestHelper.image;
import static com.ki.videostatus.TestHelper.next;
import static com.ki.videostatus.TestHelper.row;
import static com.ki.videostatus.ui.VdoListActivityTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The player as the list opens it, on the "Love" feed (5 entries) of the feed server; each video
 * lasts 5 s and prepares in 0.1 s.
 */
@RunWith(RobolectricTestRunner.class)
public class VdoGridActivityTest {
    /**
     * The fetched list screen; its static al_vdo holds the entries that the player plays and that
     * the grid shows.
     */
    VdoListActivity list;
    /**
     * Kept so that a test can drive the player through pause, stop and destroy.
     */
    ActivityController<VdoGridActivity> controller;

    /**
     * Fetches the "Love" feed, then registers each URL so that it prepares in 100 ms and ends
     * after 5000 ms.
     */
    @Before
    public void fetchTheList() throws Exception {
        list = VdoListActivityTest.open("Love");
        for (ModelClass vdo : VdoListActivity.al_vdo) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(vdo.getUrl()), new ShadowMediaPlayer.MediaInfo(5000, 100));
        }
    }

    /**
     * Opens the player at list position i. The 200 ms idle outlasts the 100 ms prepare, so
     * playback has already started when this returns.
     */
    VdoGridActivity play(int i) {
        row(list.rv_vdolist, i).performClick();
        controller = Robolectric.buildActivity(VdoGridActivity.class, next(list)).setup();
        idle(200);
        return controller.get();
    }

    /**
     * Runs every main-looper task that falls due within ms, including the media player's scheduled
     * events and the clock's polls.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void playsTheTappedEntryWithClockSeekBarAndControls() {
        VdoGridActivity player = play(1);
        assertEquals("Video 2", player.tv_header.getText().toString());
        assertEquals(5000, player.seek.getMax());
        // 5000 ms shows as minutes 0 and seconds 5, with no zero padding.
        assertEquals("0:5", player.tv_total.getText().toString());
        assertTrue(player.bvp.isPlaying());
        idle(1500);
        // 1500 ms have passed, and the lower bound of 1400 leaves room for the poll interval.
        assertTrue(player.seek.getProgress() >= 1400);
        // 1500 ms is cut down to whole seconds, which gives "0:1".
        assertEquals("0:1", player.tv_current.getText().toString());

        player.iv_playpause.performClick();
        assertFalse(player.bvp.isPlaying());
        assertEquals(R.drawable.play_92, image(player.iv_playpause));
        player.iv_playpause.performClick();
        assertTrue(player.bvp.isPlaying());
        assertEquals(R.drawable.pause_92, image(player.iv_playpause));

        // Reload restarts the clip, so 10 ms later the position must be back under 100 ms.
        player.iv_reload.performClick();
        idle(10);
        assertTrue(String.valueOf(player.bvp.getCurrentPosition()), player.bvp.getCurrentPosition() < 100);

        // a drag to 4 s seeks there
        player.seek.setProgress(4000);
        // No touch event happens here, so the test sets isseek itself and calls the listener's
        // stop-tracking callback directly.
        player.isseek = true;
        shadowOf(player.seek).getOnSeekBarChangeListener().onStopTrackingTouch(player.seek);
        idle(10);
        assertTrue(String.valueOf(player.bvp.getCurrentPosition()), player.bvp.getCurrentPosition() >= 4000);
    }

    @Test
    public void completionPlaysTheNextEntryAndWrapsToTheFirst() {
        // Starting at position 3 ("Video 4"), 5100 ms passes the 5000 ms end, so completion moves
        // to position 4. A second completion wraps round to position 0.
        VdoGridActivity player = play(3);
        idle(5100);
        assertEquals("Video 5", player.tv_header.getText().toString());
        idle(200);
        assertTrue(player.bvp.isPlaying());
        idle(5100);
        assertEquals("Video 1", player.tv_header.getText().toString());
        // After the wrap the grid again holds the four entries other than the one playing,
        // beginning with the feed's second entry.
        assertEquals(4, player.rv_vdogrid.getAdapter().getItemCount());
        assertEquals("Two Hearts", title(player.rv_vdogrid, 0));
    }

    @Test
    public void clockPollsOnceAfterTheNextClipAndEndsWithTheScreen() {
        VdoGridActivity player = play(1);
        row(player.rv_vdogrid, 2).performClick();
        idle(200);
        // The counter is a one-element array because the anonymous watcher can only capture a
        // final local.
        final int[] polls = {0};
        player.tv_current.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                polls[0]++;
            }
        });
        // one poll each 100 ms, which sets the clock itself and again through the seek bar
        idle(1000);
        // 1000 ms at one poll per 100 ms gives about 10 polls, each changing the text twice, so
        // about 20 changes; 16 to 22 allows for timing slack.
        assertTrue(String.valueOf(polls[0]), polls[0] >= 16 && polls[0] <= 22);

        // After destroy no poll may remain posted, so 500 ms of idling must bring no change at
        // all.
        controller.pause().stop().destroy();
        polls[0] = 0;
        idle(500);
        assertEquals(0, polls[0]);
    }

    @Test
    public void gridLacksThePlayingEntryAndATapPlaysTheTappedOne() {
        // While position 1 plays, the grid shows feed positions 0, 2, 3 and 4, so grid row 2 is
        // feed position 3 ("Video 4").
        VdoGridActivity player = play(1);
        assertEquals(4, player.rv_vdogrid.getAdapter().getItemCount());
        assertEquals("Morning Rose", title(player.rv_vdogrid, 0));
        assertEquals("Rain Together", title(player.rv_vdogrid, 1));

        row(player.rv_vdogrid, 2).performClick();
        assertEquals("Video 4", player.tv_header.getText().toString());
        assertEquals("First Letter", player.c_title);
        assertEquals("Two Hearts", title(player.rv_vdogrid, 1));

        // the fifth grid tap goes through the interstitial helper, which answers at once
        for (int i = 0; i < 4; i++) {
            row(player.rv_vdogrid, 0).performClick();
        }
        // Four more taps make five grid taps in all, and the counter is back at 0 after the fifth.
        assertEquals(0, player.adctr);
    }

    @Test
    public void heartTogglesTheEntryInTheFavouriteVideos() {
        VdoGridActivity player = play(2);
        player.iv_fav.performClick();
        assertEquals(R.drawable.fav_64, image(player.iv_fav));
        // Favourite videos are stored as JSON under "vdo"; a second toggle leaves an empty JSON
        // array.
        assertTrue(LocalData.getString(player, "vdo", "").contains("Rain Together"));
        player.iv_fav.performClick();
        assertEquals(R.drawable.unfav_64, image(player.iv_fav));
        assertEquals("[]", LocalData.getString(player, "vdo", ""));
    }

    @Test
    public void soundButtonMutesAndUnmutesTheMusicStream() {
        VdoGridActivity player = play(0);
        AudioManager audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(R.drawable.sound_64, image(player.iv_sound));
        player.iv_sound.performClick();
        // Muting stores "0" under "ring" and unmuting stores "1", along with the music stream's
        // mute state.
        assertEquals("0", LocalData.getString(player, "ring", ""));
        assertEquals(R.drawable.soundoff_64, image(player.iv_sound));
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        player.iv_sound.performClick();
        assertEquals("1", LocalData.getString(player, "ring", ""));
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void sharePausesAndSendsThePlayingVideo() {
        // Position 4 is the last entry. Share must pause playback and pass the title on;
        // ShareVdoActivity then wraps an ACTION_SEND whose text ends with the clip's URL.
        VdoGridActivity player = play(4);
        player.iv_share.performClick();
        assertFalse(player.bvp.isPlaying());
        Intent intent = next(player);
        assertEquals(ShareVdoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Evening Walk", intent.getStringExtra("title"));

        ShareVdoActivity share = Robolectric.buildActivity(ShareVdoActivity.class, intent).setup().get();
        assertEquals("Evening Walk", share.tv_title.getText().toString());
        assertEquals("Video 5", share.tv_header.getText().toString());
        share.findViewById(R.id.iv_share).performClick();
        Intent chooser = next(share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://localhost:8089/media/v5.mp4"));
    }
}
