/*
 * Drives the PDF screens under Robolectric against the server reached through api(): the PDF tab
 * of the main screen, the per-classify list, the viewer, the detail pager and the collection. Each
 * test sets up a login or a tab, launches an activity with intent extras and waits on a condition
 * for the asynchronous loads. It then checks views, the next started intent, or server state read
 * back with blocking calls. openPdf returns only once the document has rendered, so later steps
 * can read pages and thumbnails at once.
 */
package com.bx.otolaryngologywyp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bx.otolaryngologywyp.mvp.ui.activity.MainActivity;
import com.bx.otolaryngologywyp.mvp.ui.activity.PdfDetailActivity;
import com.bx.otolaryngologywyp.mvp.ui.activity.PdfListActivity;
import com.bx.otolaryngologywyp.mvp.ui.activity.PdfViewActivity;
import com.bx.otolaryngologywyp.mvp.ui.activity.SearchActivity;
import com.bx.otolaryngologywyp.mvp.ui.fragment.TabPDFFragment;
import com.bx.otolaryngologywyp.utils.LoginUtil;
import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class PdfTest extends AppTestCase {

    /**
     * setClass makes the caller's bare intent explicit for PdfListActivity, so callers choose a
     * classify ("id") or the collection ("collect") through extras alone.
     */
    private static PdfListActivity pdfList(Intent extras) {
        return launch(PdfListActivity.class, extras.setClass(RuntimeEnvironment.getApplication(), PdfListActivity.class));
    }

    /**
     * Reads the stored collect flag from the server's list for that classify and user, not from
     * the row's icon; findFirst().get() throws if the id is not in that classify, which fails the
     * test.
     */
    private static int isCollected(int classify, int id) {
        return api().getPdfList(classify, LoginUtil.getUserID()).blockingFirst().getList().stream()
                .filter(p -> p.getId() == id).findFirst().get().getIs_shou();
    }

    private static PdfViewActivity openPdf(int id) {
        PdfViewActivity viewer = launch(PdfViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PdfViewActivity.class).putExtra("id", id));
        PDFView pdf = viewer.findViewById(R.id.pdfView);
        // Both parts are needed: a nonzero page count shows the file parsed, and the progress
        // layout going GONE shows the screen finished loading, so checks on the progress text or
        // pages cannot run too early.
        waitUntil("the PDF", () -> pdf.getPageCount() > 0 && viewer.findViewById(R.id.progress_layout).getVisibility() == View.GONE);
        return viewer;
    }

    @Test
    public void pdfTabShowsClassifiesOpensListsAndSearchesPdfs() throws Exception {
        MainActivity main = mainOnTab(1).get();
        View page = page(main, TabPDFFragment.class);
        RecyclerView list = page.findViewById(R.id.list);
        TextView slogan = page.findViewById(R.id.top_text);
        // Classifies and banner load separately, so the wait needs both two rows and a nonempty
        // slogan.
        waitUntil("the classifies and the banner", () -> rows(list) == 2 && slogan.getText().length() > 0);

        assertEquals(api().getTopImage().blockingFirst().getLogo().getSlogan(), slogan.getText().toString());
        assertEquals("临床指南与图谱", text(row(list, 1), R.id.title));
        // getNextStartedActivity consumes the intent, so the search check below sees only the
        // search launch; the second classify must carry id 2.
        tapRow(list, 1);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(PdfListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("id", -1));

        EditText search = page.findViewById(R.id.search);
        search.setText("PTA");
        // The search fires on the IME search action, and the PDF tab adds pdf=true so
        // SearchActivity searches PDFs.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent searched = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), searched.getComponent().getClassName());
        assertTrue(searched.getBooleanExtra("pdf", false));
        assertEquals("PTA", searched.getStringExtra("search"));
    }

    @Test
    public void pdfListIsNewestFirstAndAMemberOpensAPdf() throws Exception {
        logIn(newPhone());
        // Rows come newest first, so in classify 1 index 1 is the PTA document with id 2.
        PdfListActivity activity = pdfList(new Intent().putExtra("id", 1));
        RecyclerView list = activity.findViewById(R.id.list);
        waitUntil("the PDFs", () -> rows(list) == 3);

        assertEquals("扁桃体切除术操作要点", text(row(list, 0), R.id.title));
        assertEquals("纯音听阈测试（PTA）规范", text(row(list, 1), R.id.title));
        assertEquals("33次", text(row(list, 1), R.id.play_count));
        assertEquals("2023-06-25", text(row(list, 1), R.id.time));
        tapRow(list, 1);
        // The open is asynchronous, so the test polls until an intent appears.
        waitUntil("the viewer", () -> started(activity) != null);
        assertEquals(PdfViewActivity.class.getName(), started(activity).getComponent().getClassName());
        assertEquals(2, started(activity).getIntExtra("id", -1));
    }

    @Test
    public void nonMemberGetsTheSignNotice() throws Exception {
        logIn(NON_MEMBER);
        PdfListActivity activity = pdfList(new Intent().putExtra("id", 1));
        RecyclerView list = activity.findViewById(R.id.list);
        waitUntil("the PDFs", () -> rows(list) == 3);
        tapRow(list, 0);
        // Waiting on the toast text rather than a fixed time covers the asynchronous membership
        // check.
        waitUntil("the notice", () -> activity.getString(R.string.pdf_sign).equals(ShadowToast.getTextOfLatestToast()));

        // No intent after the notice shows the viewer was never launched.
        assertNull(started(activity));
    }

    @Test
    public void viewerDownloadsCachesAndJumpsToAPage() throws Exception {
        logIn(newPhone());
        // The viewer saves PDF 2 in the cache directory under this name; the second openPdf below
        // relies on that file.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "audiometry.pdf");
        PdfViewActivity viewer = openPdf(2);
        TextView progress = viewer.findViewById(R.id.tv_progress);
        assertEquals("下载完成，打开中...", progress.getText().toString());
        assertTrue(cached.length() > 0);

        // The page button shows a thumbnail strip with one row per page, four for this document.
        viewer.findViewById(R.id.page).performClick();
        RecyclerView thumbnails = viewer.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, thumbnails.getVisibility());
        assertEquals(4, rows(thumbnails));
        // Thumbnails render asynchronously; labels are one-based, so row 1 reads "2".
        waitUntil("the thumbnails", () -> ((ImageView) row(thumbnails, 1).findViewById(R.id.image)).getDrawable() != null);
        assertEquals("2", text(row(thumbnails, 1), R.id.textPage));
        // Clicking row 2 jumps to the third page; the PDF view's last child, read as a TextView,
        // then shows "3".
        row(thumbnails, 2).findViewById(R.id.image).performClick();
        PDFView pdf = viewer.findViewById(R.id.pdfView);
        assertEquals("3", ((TextView) pdf.getChildAt(pdf.getChildCount() - 1)).getText().toString());

        // Reopening finds the cached file, so no download runs and the progress text stays empty
        // while all four pages load.
        PdfViewActivity again = openPdf(2);
        assertEquals("", ((TextView) again.findViewById(R.id.tv_progress)).getText().toString());
        assertEquals(4, ((PDFView) again.findViewById(R.id.pdfView)).getPageCount());
    }

    @Test
    public void pdfDetailDownloadsAndCountsPages() throws Exception {
        logIn(newPhone());
        PdfDetailActivity detail = launch(PdfDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PdfDetailActivity.class).putExtra("id", 2));
        TextView page = detail.findViewById(R.id.page);
        waitUntil("the pages", () -> page.getText().length() > 0);

        assertEquals("1/4", page.getText().toString());
        // The pager is taken as the first child of the parent layout; moving to item 1 must update
        // the one-based label to 2/4 at once.
        ViewPager pager = (ViewPager) ((LinearLayout) detail.findViewById(R.id.parent)).getChildAt(0);
        pager.setCurrentItem(1);
        assertEquals("2/4", page.getText().toString());
    }

    @Test
    public void collectOnAPdfRowTogglesAtTheServer() throws Exception {
        logIn(newPhone());
        PdfListActivity activity = pdfList(new Intent().putExtra("id", 1));
        RecyclerView list = activity.findViewById(R.id.list);
        waitUntil("the PDFs", () -> rows(list) == 3);
        // The same row view is held across both clicks, so its icon must flip in place.
        View row = row(list, 0);

        row.findViewById(R.id.collect_layout).performClick();
        waitUntil("the collect", () -> collectIcon(row) == R.drawable.collect_icon);
        // Row 0 of classify 1 is PDF 4; the server flag must read 1 after collecting and 0 after
        // uncollecting, while the row stays in the list.
        assertEquals(1, isCollected(1, 4));
        row.findViewById(R.id.collect_layout).performClick();
        waitUntil("the uncollect", () -> collectIcon(row) == R.drawable.uncollect_icon);
        assertEquals(0, isCollected(1, 4));
        assertEquals(3, rows(list));
    }

    @Test
    public void pdfCollectionListsDropsUncollectedRowsAndShowsEmpty() throws Exception {
        logIn(newPhone());
        // Collecting PDF 3 at the server first leaves exactly one row in the collection.
        api().collectPdf(LoginUtil.getUserID(), 3).blockingFirst();
        PdfListActivity activity = pdfList(new Intent().putExtra("collect", true));
        RecyclerView list = activity.findViewById(R.id.list);
        waitUntil("the collection", () -> rows(list) == 1);
        assertEquals("PDF收藏", ((TextView) activity.findViewById(R.id.title)).getText().toString());

        // In collection mode uncollecting drops the row locally and at the server.
        row(list, 0).findViewById(R.id.collect_layout).performClick();
        waitUntil("the row to go", () -> rows(list) == 0);
        assertEquals(0, api().collectPdfList(LoginUtil.getUserID()).blockingFirst().getList().size());

        // A fresh launch with nothing collected shows the empty view.
        PdfListActivity empty = pdfList(new Intent().putExtra("collect", true));
        waitUntil("the empty view", () -> empty.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
    }
}
