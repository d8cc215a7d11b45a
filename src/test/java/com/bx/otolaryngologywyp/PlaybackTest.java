/*
 * Exercises playback in VideoDetailActivity: loading, switching to a related video, saving and
 * offering the resume position, and casting. open() resets the static detail and video fields that
 * the wait helpers read, so it must run before waitForVideoOf or playPast. Playback advances only
 * as the main looper is idled, so the helpers idle it in small steps inside waitUntil. Saved
 * positions are read back from the server as strings of whole seconds through savedPosition.
 */
package com.bx.otolaryngologywyp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bx.otolaryngologywyp.mvp.adapter.VideoListAdapter;
import com.bx.otolaryngologywyp.mvp.ui.activity.VideoDetailActivity;
import com.bx.otolaryngologywyp.utils.LoginUtil;
import com.bx.otolaryngologywyp.widgt.CustomVideoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

public class PlaybackTest extends AppTestCase {
    /** Video 1 of catalog 1 in stubs/server/data/videos.json: ent-lesson.mp4, 32 s. */
    private static final String VIDEO = "298e17fa53fe5abceb1fb8862fc65017";

    /**
     * Replaced by each open(), so the helpers always act on the most recent activity.
     */
    private static VideoDetailActivity detail;
    private static CustomVideoView video;

    private static ActivityController<VideoDetailActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class)
                .putExtra("video_id", VIDEO).putExtra("id", 1).putExtra("video_title", "外耳与中耳的解剖结构");
        // setup() takes the activity through create, start and resume, so playback can begin; the
        // controller is returned so tests can pause it, which saves the position.
        ActivityController<VideoDetailActivity> controller = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup();
        detail = controller.get();
        video = detail.findViewById(R.id.video_view);
        return controller;
    }

    /** Lets the player run until it is playing a video of that many ms. */
    private static void waitForVideoOf(int duration) {
        waitUntil("a video of " + duration + " ms", () -> {
            // Each poll advances the looper clock 10 ms; a matching duration tells which video is
            // loaded, and a positive position that it is playing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return video.getDuration() == duration && video.getPosition() > 0;
        });
    }

    /** Plays on, in steps the download keeps up with, until the position passes that many seconds. */
    private static void playPast(int seconds) {
        waitUntil(seconds + " s of playback", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return video.getPosition() >= seconds * 1000;
        });
    }

    private static String savedPosition() {
        return savedPosition(VIDEO);
    }

    private static String savedPosition(String videoId) {
        return api().getVideoProgress(LoginUtil.getUserID(), videoId).blockingFirst().getInfo();
    }

    @Test
    public void playsTheVideoThenATappedRelatedOne() throws Exception {
        logIn(newPhone());
        ActivityController<VideoDetailActivity> controller = open();
        // 32000 ms is the main video's length; 45000 below identifies the related one.
        waitForVideoOf(32000);
        assertEquals("外耳与中耳的解剖结构", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        RecyclerView related = detail.findViewById(R.id.list);
        waitUntil("the related videos", () -> rows(related) == 2);

        tapRow(related, 1);
        waitForVideoOf(45000);
        playPast(12);
        // Integer division floors to whole seconds, e.g. position 12700 gives 12, the form the
        // server stores.
        int seconds = video.getPosition() / 1000;
        String relatedId = ((VideoListAdapter) related.getAdapter()).getItem(1).getVideo_id();
        controller.pause();
        // Progress is saved under the video now playing, so the related id gets the seconds while
        // the original stays "0".
        waitUntil("the related video's position", () -> savedPosition(relatedId).equals(String.valueOf(seconds)));
        assertEquals("0", savedPosition());
    }

    @Test
    public void leavingBeforeTheVideoLoadsKeepsTheSavedPosition() throws Exception {
        logIn(newPhone());
        api().saveVideoProgress(LoginUtil.getUserID(), VIDEO, 20).blockingFirst();
        // Pausing before the player loads must not overwrite the saved 20; the sleep gives any
        // such save time to arrive.
        open().pause();
        Thread.sleep(300);
        assertEquals("20", savedPosition());
    }

    @Test
    public void positionPastTenSecondsIsSavedAndOfferedAgain() throws Exception {
        logIn(newPhone());
        ActivityController<VideoDetailActivity> first = open();
        waitForVideoOf(32000);
        // Past 15 s is above the ten-second threshold below which nothing is saved.
        playPast(15);
        int seconds = video.getPosition() / 1000;
        first.pause();
        waitUntil("the saved position", () -> savedPosition().equals(String.valueOf(seconds)));

        open();
        waitForVideoOf(32000);
        waitUntil("the resume question", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        // Saved seconds are shown as two-digit seconds after 00:00, e.g. 15 gives 00:00:15; this
        // expected text holds only while seconds is under 60.
        assertEquals(String.format("是否从上次的观看位置00:00:%02d继续播放？", seconds),
                ((TextView) question.findViewById(android.R.id.message)).getText().toString());
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the seek from the positive button run before the position is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(video.getPosition() >= seconds * 1000);
    }

    @Test
    public void positionUnderTenSecondsIsNeitherSavedNorOffered() throws Exception {
        logIn(newPhone());
        ActivityController<VideoDetailActivity> first = open();
        waitForVideoOf(32000);
        // 5 s is below the threshold, so the pause saves nothing and the server keeps "0".
        playPast(5);
        first.pause();
        Thread.sleep(300);
        assertEquals("0", savedPosition());

        // An 8-second position set at the server is also below the threshold, so the reopen offers
        // no resume dialog.
        api().saveVideoProgress(LoginUtil.getUserID(), VIDEO, 8).blockingFirst();
        open();
        playPast(2);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void castsTheVideoToAChosenDevice() throws Exception {
        // The device names come from this property; finally clears it so other tests see no
        // devices.
        System.setProperty("lelink.devices", "客厅电视,会议室投影");
        try {
            logIn(newPhone());
            open();
            waitForVideoOf(32000);
            video.help_tv.performClick();
            Dialog devices = ShadowDialog.getLatestDialog();
            RecyclerView list = find(devices.getWindow().getDecorView(), RecyclerView.class);
            waitUntil("the devices", () -> rows(list) == 2);

            tapRow(list, 1);
            // Success shows as a log line naming the video's address and the second device; the
            // dialog must also close.
            assertTrue(ShadowLog.getLogsForTag("Lelink").stream().anyMatch(log ->
                    log.msg.equals("cast https://media.example/public/video/ent-lesson.mp4 to 会议室投影")));
            assertFalse(devices.isShowing());
        } finally {
            System.clearProperty("lelink.devices");
        }
    }

    /**
     * Depth-first search checking the view before its children, returning the first match in child
     * order or null when none matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
