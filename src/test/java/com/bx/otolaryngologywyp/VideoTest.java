/*
 * Covers the video side: the tab with classifies, banner and search history, a classify's
 * catalogs, the video list with ordering, member gate and click counting, collecting and the
 * collection list. Tests log in, launch a screen with extras, wait for asynchronous loads, then
 * compare rows with server state read back through serverVideo or api().
 * videosWithoutATimeSortAfterDatedOnes tests the natural ordering of VideoListBean.ListBean
 * directly, with no screen.
 */
package com.bx.otolaryngologywyp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bx.otolaryngologywyp.mvp.bean.response.TopImageBean;
import com.bx.otolaryngologywyp.mvp.bean.response.VideoListBean;
import com.bx.otolaryngologywyp.mvp.ui.activity.MainActivity;
import com.bx.otolaryngologywyp.mvp.ui.activity.SearchActivity;
import com.bx.otolaryngologywyp.mvp.ui.activity.VideoDetailActivity;
import com.bx.otolaryngologywyp.mvp.ui.activity.VideoListActivity;
import com.bx.otolaryngologywyp.mvp.ui.activity.VideoTypeActivity;
import com.bx.otolaryngologywyp.mvp.ui.fragment.TabVideoFragment;
import com.bx.otolaryngologywyp.utils.LoginUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideoTest extends AppTestCase {

    /**
     * setClass makes the caller's bare intent explicit for VideoListActivity; extras pick a
     * catalog id or collection mode.
     */
    private static VideoListActivity videoList(Intent extras) {
        return launch(VideoListActivity.class, extras.setClass(RuntimeEnvironment.getApplication(), VideoListActivity.class));
    }

    /**
     * Fetches one video's server record by id within a catalog for the logged-in user; get()
     * throws if the id is absent.
     */
    private static VideoListBean.ListBean serverVideo(int catalog, int id) {
        return api().getVideoListInfo(catalog, LoginUtil.getUserID()).blockingFirst().getList().stream()
                .filter(v -> v.getId() == id).findFirst().get();
    }

    @Test
    public void videoTabShowsClassifiesAndBannerAndSearches() throws Exception {
        MainActivity main = mainOnTab(0).get();
        View page = page(main, TabVideoFragment.class);
        RecyclerView list = page.findViewById(R.id.list);
        TextView slogan = page.findViewById(R.id.top_text);
        // Three classify rows and a nonempty slogan mark both loads as done.
        waitUntil("the classifies and the banner", () -> rows(list) == 3 && slogan.getText().length() > 0);

        TopImageBean.LogoBean logo = api().getTopImage().blockingFirst().getLogo();
        assertEquals(logo.getSlogan(), slogan.getText().toString());
        // The text color must be the server's colour string parsed with Color.parseColor.
        assertEquals(Color.parseColor(logo.getColour()), slogan.getCurrentTextColor());
        assertEquals("耳科", text(row(list, 0), R.id.title));

        EditText search = page.findViewById(R.id.search);
        // An empty search shows a toast and starts nothing.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        search.setText("FESS");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent searched = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), searched.getComponent().getClassName());
        assertEquals("FESS", searched.getStringExtra("search"));
        // Defaulting to true makes the check meaningful: the extra must be present and false.
        assertEquals(false, searched.getBooleanExtra("pdf", true));
        // Focusing the field pops up the search history, whose first entry is the word just
        // searched.
        search.getOnFocusChangeListener().onFocusChange(search, true);
        ListView history = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("FESS", history.getAdapter().getItem(0));

        tapRow(list, 0);
        Intent type = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoTypeActivity.class.getName(), type.getComponent().getClassName());
        assertEquals(1, type.getIntExtra("id", -1));
    }

    @Test
    public void catalogsOfAClassifyOpenTheirVideoLists() throws Exception {
        logIn(newPhone());
        VideoTypeActivity types = launch(VideoTypeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoTypeActivity.class).putExtra("id", 1));
        RecyclerView grid = types.findViewById(R.id.list);
        waitUntil("the catalogs", () -> rows(grid) == 2);

        assertEquals("耳部应用解剖", text(row(grid, 0), R.id.title));
        assertEquals("共2个视频", text(row(grid, 0), R.id.count));
        // Tapping the second catalog passes its id, 2, to the video list.
        tapRow(grid, 1);
        Intent list = started(types);
        assertEquals(VideoListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(2, list.getIntExtra("id", -1));
    }

    @Test
    public void videoListIsNewestFirstAndAMemberOpensAVideo() throws Exception {
        logIn(newPhone());
        // Video 2's click count is read before the tap, so the wait below can expect exactly one
        // more.
        int clicks = serverVideo(1, 2).getInc();
        VideoListActivity activity = videoList(new Intent().putExtra("id", 1));
        RecyclerView list = activity.findViewById(R.id.list);
        waitUntil("the videos", () -> rows(list) == 2);

        // Newest first: video 2 precedes the other video of catalog 1.
        assertEquals("内耳与听觉传导通路", text(row(list, 0), R.id.title));
        assertEquals("外耳与中耳的解剖结构", text(row(list, 1), R.id.title));
        assertEquals(clicks + "次", text(row(list, 0), R.id.play_count));
        assertEquals("2023-03-10", text(row(list, 0), R.id.time));
        tapRow(list, 0);
        waitUntil("the video", () -> started(activity) != null);
        assertEquals(VideoDetailActivity.class.getName(), started(activity).getComponent().getClassName());
        assertEquals("dba53a0d7668489aa408c33c32c60b94", started(activity).getStringExtra("video_id"));
        waitUntil("the counted click", () -> serverVideo(1, 2).getInc() == clicks + 1);
    }

    @Test
    public void videosWithoutATimeSortAfterDatedOnes() {
        List<VideoListBean.ListBean> videos = new ArrayList<>();
        for (String time : new String[]{"2023-03-02 09:15:00", null, "2023-05-06 08:45:00"}) {
            VideoListBean.ListBean video = new VideoListBean.ListBean();
            video.setCreate_time(time);
            videos.add(video);
        }
        // compareTo orders by create_time newest first with null last: the later dated entry, then
        // the earlier, then null.
        Collections.sort(videos);

        assertEquals("2023-05-06 08:45:00", videos.get(0).getCreate_time());
        assertEquals("2023-03-02 09:15:00", videos.get(1).getCreate_time());
        assertNull(videos.get(2).getCreate_time());
    }

    @Test
    public void nonMemberGetsTheSignNotice() throws Exception {
        logIn(NON_MEMBER);
        VideoListActivity activity = videoList(new Intent().putExtra("id", 1));
        RecyclerView list = activity.findViewById(R.id.list);
        waitUntil("the videos", () -> rows(list) == 2);
        tapRow(list, 0);
        // Same member gate as for PDFs, with the video_sign message.
        waitUntil("the notice", () -> activity.getString(R.string.video_sign).equals(ShadowToast.getTextOfLatestToast()));

        assertNull(started(activity));
    }

    @Test
    public void collectOnARowTogglesAtTheServer() throws Exception {
        logIn(newPhone());
        VideoListActivity activity = videoList(new Intent().putExtra("id", 1));
        RecyclerView list = activity.findViewById(R.id.list);
        waitUntil("the videos", () -> rows(list) == 2);
        View row = row(list, 0);
        // A fresh user starts with the row uncollected.
        assertEquals(R.drawable.uncollect_icon, collectIcon(row));

        row.findViewById(R.id.collect_layout).performClick();
        waitUntil("the collect", () -> collectIcon(row) == R.drawable.collect_icon);
        // Row 0 is video 2 of catalog 1; its server flag follows each click, and the row stays in
        // the list.
        assertEquals(1, serverVideo(1, 2).getIs_shou());
        row.findViewById(R.id.collect_layout).performClick();
        waitUntil("the uncollect", () -> collectIcon(row) == R.drawable.uncollect_icon);
        assertEquals(0, serverVideo(1, 2).getIs_shou());
        assertEquals(2, rows(list));
    }

    @Test
    public void videoCollectionListsAndDropsUncollectedRows() throws Exception {
        logIn(newPhone());
        // collectVideo takes the user id as a string, unlike collectPdf.
        api().collectVideo(LoginUtil.getUserIDString(), 1).blockingFirst();
        api().collectVideo(LoginUtil.getUserIDString(), 3).blockingFirst();
        VideoListActivity activity = videoList(new Intent().putExtra("collect", true));
        RecyclerView list = activity.findViewById(R.id.list);
        waitUntil("the collection", () -> rows(list) == 2);
        assertEquals("视频收藏", ((TextView) activity.findViewById(R.id.title)).getText().toString());

        row(list, 0).findViewById(R.id.collect_layout).performClick();
        // Uncollecting removes the row here and leaves one at the server.
        waitUntil("the row to go", () -> rows(list) == 1);
        assertEquals(1, api().collectVideoList(LoginUtil.getUserID()).blockingFirst().getList().size());
    }

    @Test
    public void emptyVideoCollectionShowsTheEmptyView() throws Exception {
        logIn(newPhone());
        VideoListActivity activity = videoList(new Intent().putExtra("collect", true));
        View empty = activity.findViewById(R.id.empty_view);
        // With nothing collected only the empty view appears.
        waitUntil("the empty view", () -> empty.getVisibility() == View.VISIBLE);
    }
}
