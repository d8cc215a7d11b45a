/*
 * Checks the my tab of MainActivity for a freshly logged-in user. It finds the TabMyFragment view
 * through page and waits until the name is filled in. It then compares name and phone with
 * LoginUtil and checks that each entry opens its screen, with both collection entries passing
 * collect set to true. The other tests check that a nickname saved on the update screen is stored
 * and shown after MainActivity resumes, and that an empty nickname sends nothing and keeps the
 * screen open.
 */
package com.bx.otolaryngologywyp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bx.otolaryngologywyp.mvp.ui.activity.EditActivity;
import com.bx.otolaryngologywyp.mvp.ui.activity.MainActivity;
import com.bx.otolaryngologywyp.mvp.ui.activity.PdfListActivity;
import com.bx.otolaryngologywyp.mvp.ui.activity.SetCenterActivity;
import com.bx.otolaryngologywyp.mvp.ui.activity.UpdateNameActivity;
import com.bx.otolaryngologywyp.mvp.ui.activity.VideoListActivity;
import com.bx.otolaryngologywyp.mvp.ui.fragment.TabMyFragment;
import com.bx.otolaryngologywyp.utils.LoginUtil;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class MyTabTest extends AppTestCase {

    /**
     * page throws if the fragment is not present, so a missing tab fails with its name.
     */
    private static String shownName(MainActivity main) {
        return ((TextView) page(main, TabMyFragment.class).findViewById(R.id.name)).getText().toString();
    }

    private static Intent tap(MainActivity main, int id) {
        page(main, TabMyFragment.class).findViewById(id).performClick();
        // Idles once so that the click's started activity is recorded before it is read.
        waitUntil("the click", () -> true);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void myTabShowsTheUserAndOpensItsEntries() throws Exception {
        MainActivity main = mainOnTab(3).get();
        // The name view stays empty until the user's data arrives, so waiting for it avoids
        // comparing too early.
        waitUntil("the user's data", () -> !shownName(main).isEmpty());
        View page = page(main, TabMyFragment.class);

        assertEquals(LoginUtil.getName(), shownName(main));
        assertEquals(LoginUtil.getPhone(), ((TextView) page.findViewById(R.id.phone_number)).getText().toString());
        assertEquals(EditActivity.class.getName(), tap(main, R.id.edit).getComponent().getClassName());
        Intent videos = tap(main, R.id.video_collect);
        assertEquals(VideoListActivity.class.getName(), videos.getComponent().getClassName());
        // Both collection entries open the ordinary list screens and differ only in the collect
        // extra.
        assertTrue(videos.getBooleanExtra("collect", false));
        Intent pdfs = tap(main, R.id.pdf_collect);
        assertEquals(PdfListActivity.class.getName(), pdfs.getComponent().getClassName());
        assertTrue(pdfs.getBooleanExtra("collect", false));
        assertEquals(SetCenterActivity.class.getName(), tap(main, R.id.set_center).getComponent().getClassName());
    }

    @Test
    public void newNicknameIsSavedAndShownOnTheMyTab() throws Exception {
        ActivityController<MainActivity> main = mainOnTab(3);
        waitUntil("the user's data", () -> !shownName(main.get()).isEmpty());
        // Pausing and later resuming bracket the edit, and the new name is expected only after the
        // resume.
        main.pause();

        UpdateNameActivity update = launch(UpdateNameActivity.class);
        ((EditText) update.findViewById(R.id.content)).setText("耳科新人");
        update.findViewById(R.id.save).performClick();
        // The update screen finishing signals that the save went through.
        waitUntil("the saved name", update::isFinishing);

        assertEquals("耳科新人", LoginUtil.getName());
        main.resume();
        waitUntil("the new name on the my tab", () -> shownName(main.get()).equals("耳科新人"));
    }

    @Test
    public void emptyNicknameSendsNothing() throws Exception {
        logIn(newPhone());
        String name = LoginUtil.getName();
        UpdateNameActivity update = launch(UpdateNameActivity.class);
        // Tapped with the content field left empty.
        update.findViewById(R.id.save).performClick();
        waitUntil("the click", () -> true);

        assertEquals("请输入新的昵称", ShadowToast.getTextOfLatestToast());
        // The server must still hold the old nickname, which shows that no request changed it.
        assertEquals(name, api().getMyInfo(LoginUtil.getUserID()).blockingFirst().getData().getNick_name());
        assertFalse(update.isFinishing());
    }
}
