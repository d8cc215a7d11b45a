/*
 * Plays a video by putting an ExoMedia, or a subclass set with setDecodeMedia, on a SurfaceView
 * laid out under two text buttons. setUp must come first; before it, play, seekTo, getPosition and
 * getDuration do nothing. setUp creates the media by reflection with a MediaCallback, which passes
 * every state change to all PlayListeners, turns errors into event 1 and reports the first start
 * to the OnStartPlayListener. The full-screen button toggles between enterFullScreen and
 * exitFullScreen, which save and restore the view's size and the activity's orientation and tell
 * listeners the new mode.
 */
package com.bx.otolaryngologywyp.widgt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bx.otolaryngologywyp.videoplayer.PlayListener;
import com.bx.otolaryngologywyp.videoplayer.media.ExoMedia;
import com.google.android.exoplayer2.PlaybackException;

import java.util.ArrayList;
import java.util.List;

/**
 * A video on a SurfaceView with a full-screen toggle and a casting button (help_tv). Listeners get
 * the ExoPlayer playback state, mode 101 in full screen and 100 back to normal, and event 1 on an
 * error.
 */
public class CustomVideoView extends FrameLayout {

    private static final int MODE_NORMAL = 100;
    public static final int MODE_FULL = 101;
    private static final int EVENT_ERROR = 1;
    public static final int FULL_MODE_LANDSCAPE = 3;

    /** The casting button; the caller sets its click listener. */
    public TextView help_tv;
    /** 3 turns the screen to landscape (by sensor) in full screen; other values keep the orientation. */
    public int enterFullMode;
    /** Accepted for the caller; this view has no gestures. */
    public boolean isWindowGesture;

    private final SurfaceView surfaceView;
    /**
     * The full-screen toggle; its text shows which way the next tap goes.
     */
    private final TextView fullTv;
    /**
     * Added and never removed; each listener is told of states, errors and mode changes.
     */
    private final List<PlayListener> playListeners = new ArrayList<>();
    private OnStartPlayListener onStartPlayListener;
    /**
     * Instantiated by setUp; any subclass needs a public (Context, ExoMedia.Callback) constructor.
     */
    private Class<? extends ExoMedia> decodeMedia = ExoMedia.class;
    private ExoMedia media;

    /**
     * Which way the toggle goes next; set only after the activity has been found.
     */
    private boolean fullScreen;
    /**
     * Layout width and height before full screen, put back by exitFullScreen.
     */
    private int normalWidth;
    private int normalHeight;
    /**
     * Requested orientation before full screen, restored on exit even when it was not changed.
     */
    private int normalOrientation;

    public interface OnStartPlayListener {
        void onStart();
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);

        surfaceView = new SurfaceView(context);
        // Added first so the two buttons, added later, draw over the video.
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        help_tv = createButton(context, "投屏");
        addView(help_tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        fullTv = createButton(context, "全屏");
        fullTv.setOnClickListener(v -> {
            if (fullScreen) {
                exitFullScreen();
            } else {
                enterFullScreen();
            }
        });
        addView(fullTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    private static TextView createButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(14);
        // 8 dp of padding in pixels at the screen's density.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    public void setDecodeMedia(Class<? extends ExoMedia> decodeMedia) {
        this.decodeMedia = decodeMedia;
    }

    public void addPlayListener(PlayListener listener) {
        playListeners.add(listener);
    }

    /** Called once playback has started after each setUp. */
    public void setOnStartPlayListener(OnStartPlayListener listener) {
        onStartPlayListener = listener;
    }

    /** Releases any current media and creates a new one for the URL from the decode class. */
    public void setUp(String url) {
        // Releases the old player first, so only one ExoPlayer exists per view.
        release();
        try {
            // A class without that constructor, or one whose constructor throws, ends in
            // IllegalStateException with the cause kept.
            media = decodeMedia.getConstructor(Context.class, ExoMedia.Callback.class)
                    .newInstance(getContext(), new MediaCallback());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + decodeMedia.getName(), e);
        }
        media.setDisplay(surfaceView);
        // Only sets the source; nothing loads until play calls start.
        media.setDataSource(url);
    }

    public void play() {
        // This and the calls below do nothing before setUp or after release.
        if (media != null) {
            media.start();
        }
    }

    public void seekTo(int ms) {
        if (media != null) {
            media.seekTo(ms);
        }
    }

    /** The position in ms, or 0 when nothing is set up. */
    public int getPosition() {
        return media == null ? 0 : media.getPosition();
    }

    /** The duration in ms, or 0 when it is unknown. */
    public int getDuration() {
        return media == null ? 0 : media.getDuration();
    }

    public void release() {
        if (media != null) {
            media.release();
            media = null;
        }
    }

    private void enterFullScreen() {
        Activity activity = getActivity();
        // A view whose context is not an activity cannot go full screen; the toggle state stays as
        // it was.
        if (activity == null) return;

        fullScreen = true;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Saved before any change so exit can restore it.
        normalOrientation = activity.getRequestedOrientation();
        if (enterFullMode == FULL_MODE_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        normalWidth = params.width;
        normalHeight = params.height;
        // MATCH_PARENT fills the parent layout, so the video covers the screen only when its
        // parent does.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        setLayoutParams(params);
        fullTv.setText("退出全屏");
        notifyMode(MODE_FULL);
    }

    private void exitFullScreen() {
        Activity activity = getActivity();
        if (activity == null) return;

        fullScreen = false;
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.setRequestedOrientation(normalOrientation);
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = normalWidth;
        params.height = normalHeight;
        setLayoutParams(params);
        fullTv.setText("全屏");
        notifyMode(MODE_NORMAL);
    }

    private Activity getActivity() {
        Context context = getContext();
        // Walks the ContextWrapper chain to the first Activity; null if the chain ends without
        // one.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void notifyMode(int mode) {
        for (PlayListener listener : playListeners) {
            listener.onMode(mode);
        }
    }

    private class MediaCallback implements ExoMedia.Callback {

        @Override
        public void onStarted() {
            // Skipped when no start listener is set; ExoMedia calls this at most once per
            // instance, so at most once per setUp.
            if (onStartPlayListener != null) {
                onStartPlayListener.onStart();
            }
        }

        @Override
        public void onStatus(int status) {
            for (PlayListener listener : playListeners) {
                listener.onStatus(status);
            }
        }

        /**
         * The PlaybackException itself is not passed on; listeners get only event 1 with no
         * extras.
         */
        @Override
        public void onError(PlaybackException error) {
            for (PlayListener listener : playListeners) {
                listener.onEvent(EVENT_ERROR);
            }
        }
    }
}
