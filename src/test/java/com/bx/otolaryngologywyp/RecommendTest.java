/*
 * Checks the recommend tab of the main screen: its first page of newest videos and its catalog
 * page, and the screens each opens. Both tests start from mainOnTab(2), find the lists inside
 * their fragments and wait for the asynchronous loads before reading rows.
 */
package com.bx.otolaryngologywyp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bx.otolaryngologywyp.mvp.ui.activity.MainActivity;
import com.bx.otolaryngologywyp.mvp.ui.activity.VideoDetailActivity;
import com.bx.otolaryngologywyp.mvp.ui.activity.VideoListActivity;
import com.bx.otolaryngologywyp.mvp.ui.fragment.MostNewFragment;
import com.bx.otolaryngologywyp.mvp.ui.fragment.RecommendListFragment;
import com.bx.otolaryngologywyp.mvp.ui.fragment.TabRecommendFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RecommendTest extends AppTestCase {

    @Test
    public void firstPageListsTheNewestVideosThatOpen() throws Exception {
        MainActivity main = mainOnTab(2).get();
        RecyclerView list = page(main, MostNewFragment.class).findViewById(R.id.list);
        // The newest page shows ten rows; tapping row 0 must start the detail screen with its
        // video_id.
        waitUntil("the newest videos", () -> rows(list) == 10);

        assertEquals("声带小结的诊断与处理", text(row(list, 0), R.id.title));
        tapRow(list, 0);
        waitUntil("the video", () -> started(main) != null);
        assertEquals(VideoDetailActivity.class.getName(), started(main).getComponent().getClassName());
        assertEquals("cdbf8daf51bb0105f6786a60dc4c2a36", started(main).getStringExtra("video_id"));
    }

    @Test
    public void catalogPagesOpenTheirVideosInRecommendMode() throws Exception {
        MainActivity main = mainOnTab(2).get();
        ((ViewPager) page(main, TabRecommendFragment.class).findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView catalogs = page(main, RecommendListFragment.class).findViewById(R.id.list);
        waitUntil("the catalogs of page 2", () -> rows(catalogs) == 2);

        assertEquals("耳部应用解剖", text(row(catalogs, 0), R.id.title));
        assertEquals("共2个视频", text(row(catalogs, 0), R.id.count));
        tapRow(catalogs, 0);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), opened.getComponent().getClassName());
        // The intent to the catalog's list must carry recommend=true.
        assertTrue(opened.getBooleanExtra("recommend", false));

        // The captured intent is made explicit and launched to check where it leads: two videos,
        // matching the count on the catalog row.
        VideoListActivity videos = launch(VideoListActivity.class, opened.setClass(RuntimeEnvironment.getApplication(), VideoListActivity.class));
        RecyclerView list = videos.findViewById(R.id.list);
        waitUntil("the catalog's videos", () -> rows(list) == 2);
        assertEquals("内耳与听觉传导通路", text(row(list, 0), R.id.title));
    }
}
