package com.bx.otolaryngologywyp.videoplayer;

/**
 * Receives what a video view reports: playback status, display mode and other events.
 */
public interface PlayListener {

    void onStatus(int status);

    void onMode(int mode);

    /**
     * extra may be empty. CustomVideoView sends an error as what 1 with no extra.
     */
    void onEvent(int what, Integer... extra);
}
