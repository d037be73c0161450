/*
 * Stand-in for the BetterVideoPlayer library, which is not served here: a small player on
 * android.media.MediaPlayer, showing the picture on a SurfaceView it holds, with the members this
 * app calls. It draws no controls and no loading indicator.
 */
package com.halilibo.bettervideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

/**
 * The preparing and prepared flags gate every MediaPlayer call: start() sets the data source and
 * calls prepareAsync only when neither flag is set, onPrepared swaps preparing for prepared, and
 * later calls play, pause or seek directly. Until prepared, position and duration read 0, seekTo
 * does nothing and isPlaying is false. reset() clears both flags, so the next start() prepares the
 * source again.
 */
public class BetterVideoPlayer extends FrameLayout implements SurfaceHolder.Callback,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnBufferingUpdateListener {
    private final MediaPlayer player = new MediaPlayer();
    private BetterVideoCallback callback;
    private Uri source;
    private boolean autoPlay;
    private boolean loop;
    private boolean preparing;
    private boolean prepared;

    public BetterVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceView surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnBufferingUpdateListener(this);
    }

    public void setCallback(BetterVideoCallback callback) {
        this.callback = callback;
    }

    public void setSource(Uri source) {
        this.source = source;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        player.setLooping(loop);
    }

    /** No loading indicator is drawn here, so there is no style to set. */
    public void setLoadingStyle(int style) {
    }

    /** No controls are drawn here, so there are none to disable. */
    public void disableControls() {
    }

    public void reset() {
        player.reset();
        preparing = prepared = false;
    }

    /** Plays the prepared source; before that, prepares it (and autoplay starts it when prepared). */
    public void start() {
        if (prepared) {
            player.start();
            callback.onStarted(this);
            return;
        }
        if (preparing || source == null) {
            return;
        }
        try {
            player.setDataSource(getContext(), source);
            player.setLooping(loop);
            preparing = true;
            callback.onPreparing(this);
            player.prepareAsync();
        } catch (Exception e) {
            callback.onError(this, e);
        }
    }

    public void pause() {
        if (prepared) {
            player.pause();
        }
        callback.onPaused(this);
    }

    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    public int getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    public void seekTo(int position) {
        if (prepared) {
            player.seekTo(position);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        preparing = false;
        prepared = true;
        callback.onPrepared(this);
        if (autoPlay) {
            start();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        callback.onCompletion(this);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        callback.onError(this, new Exception("MediaPlayer error " + what + ", " + extra));
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        callback.onBuffering(percent);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        player.setDisplay(null);
    }
}
