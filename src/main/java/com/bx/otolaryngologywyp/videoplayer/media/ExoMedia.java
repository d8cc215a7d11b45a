package com.bx.otolaryngologywyp.videoplayer.media;

import android.content.Context;
import android.view.SurfaceView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

/**
 * Decodes one video with ExoPlayer and reports its start, playback state changes and errors to a
 * callback. Create it on the main thread; positions are in ms.
 */
public class ExoMedia {

    public interface Callback {

        /** The player became ready while playing, once per instance. */
        void onStarted();

        /** A playback state change, one of the Player.STATE_ values. */
        void onStatus(int status);

        void onError(PlaybackException error);
    }

    private final ExoPlayer player;
    private boolean started;

    public ExoMedia(Context context, Callback callback) {
        player = new ExoPlayer.Builder(context).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                callback.onStatus(playbackState);
                // The status is passed on before onStarted. A READY state while paused does not
                // count as a start.
                if (!started && playbackState == Player.STATE_READY && player.getPlayWhenReady()) {
                    started = true;
                    callback.onStarted();
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                callback.onError(error);
            }
        });
    }

    public void setDisplay(SurfaceView surfaceView) {
        player.setVideoSurfaceView(surfaceView);
    }

    public void setDataSource(String url) {
        player.setMediaItem(MediaItem.fromUri(url));
    }

    /** Prepares the source if that has not been done and starts playing. */
    public void start() {
        player.setPlayWhenReady(true);
        // playWhenReady is set before prepare, so the first READY state already counts as started.
        player.prepare();
    }

    public void seekTo(int ms) {
        player.seekTo(ms);
    }

    public int getPosition() {
        // The cast to int holds positions up to about 24.8 days in ms.
        return (int) player.getCurrentPosition();
    }

    /** The duration, or 0 while it is unknown. */
    public int getDuration() {
        long duration = player.getDuration();
        // C.TIME_UNSET marks an unknown duration; cast to int, it would give a meaningless number.
        return duration == C.TIME_UNSET ? 0 : (int) duration;
    }

    public void release() {
        // A released player cannot be used again. CustomVideoView.setUp creates a new ExoMedia
        // instead.
        player.release();
    }
}
