/*
 * Checks SearchActivity for video and PDF words: results, opening a result, counting a video
 * click, a login made elsewhere, and the empty state. search logs in a fresh user and passes the
 * pdf flag and word as extras. results waits for exactly the expected row count and a visible
 * list, since the list and the empty view are shown in turn.
 */
package com.bx.otolaryngologywyp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bx.otolaryngologywyp.mvp.ui.activity.MainActivity;
import com.bx.otolaryngologywyp.mvp.ui.activity.PdfDetailActivity;
import com.bx.otolaryngologywyp.mvp.ui.activity.SearchActivity;
import com.bx.otolaryngologywyp.mvp.ui.activity.VideoDetailActivity;
import com.bx.otolaryngologywyp.utils.LoginUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SearchTest extends AppTestCase {

    private static SearchActivity search(boolean pdf, String word) throws Exception {
        logIn(newPhone());
        return launch(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("pdf", pdf).putExtra("search", word));
    }

    private static RecyclerView results(SearchActivity activity, int count) {
        RecyclerView list = activity.findViewById(R.id.list);
        waitUntil(count + " results", () -> rows(list) == count && list.getVisibility() == View.VISIBLE);
        return list;
    }

    private static String title(RecyclerView list, int i) {
        return ((TextView) row(list, i).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void videoWordFindsVideosThatOpenAndCount() throws Exception {
        SearchActivity activity = search(false, "fess");
        RecyclerView list = results(activity, 1);
        // The click count is read at the server before the tap, so the wait below can expect
        // exactly one more.
        int clicks = api().searchVideo("fess", -1).blockingFirst().getList().get(0).getInc();

        assertEquals("功能性鼻内镜手术（FESS）入门", title(list, 0));
        tapRow(list, 0);
        waitUntil("the video", () -> started(activity) != null);
        assertEquals(VideoDetailActivity.class.getName(), started(activity).getComponent().getClassName());
        assertEquals("47c77b57881f5d1fdf5604e8aa1409e0", started(activity).getStringExtra("video_id"));
        waitUntil("the counted click", () -> api().searchVideo("fess", -1).blockingFirst().getList().get(0).getInc() == clicks + 1);
    }

    @Test
    public void pdfWordFindsPdfsThatOpen() throws Exception {
        // Lowercase pta still finds the PTA document, as fess finds FESS above.
        SearchActivity activity = search(true, "pta");
        RecyclerView list = results(activity, 1);

        assertEquals("纯音听阈测试（PTA）规范", title(list, 0));
        tapRow(list, 0);
        waitUntil("the PDF", () -> started(activity) != null);
        assertEquals(PdfDetailActivity.class.getName(), started(activity).getComponent().getClassName());
        assertEquals(2, started(activity).getIntExtra("id", -1));
    }

    @Test
    public void loginElsewhereOpensNoResult() throws Exception {
        // Runs the same scenario for video and then PDF search, each with a fresh user.
        for (boolean pdf : new boolean[]{false, true}) {
            SearchActivity activity = search(pdf, pdf ? "pta" : "fess");
            RecyclerView list = results(activity, 1);
            // Logging the same phone in again through the API, with its SMS code, acts as a login
            // elsewhere; the tap must then log the app out.
            api().login(LoginUtil.getPhone(), smsCode(LoginUtil.getPhone())).blockingFirst();
            tapRow(list, 0);
            waitUntil("the forced logout", () -> !LoginUtil.isLogin());

            // The only launch is back to MainActivity; the second read is null, so no result
            // screen started.
            assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void noMatchShowsTheEmptyView() throws Exception {
        SearchActivity activity = search(false, "心脏");
        waitUntil("the empty view", () -> activity.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.list).getVisibility());
    }
}
