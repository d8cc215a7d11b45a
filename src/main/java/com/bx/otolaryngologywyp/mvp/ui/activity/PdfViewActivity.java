/*
 * Shows a PDF, either from a local path or, given a server id, after looking up its file name and
 * downloading it into the cache directory. The file is handed to the barteksc PDFView. Once that
 * finishes loading, a two-column grid of page thumbnails is built around the shared previewData
 * SparseArray. The adapter can ask for a thumbnail through requestBitmap, which renders the page
 * on a background AsyncTask and stores the result. Tapping the page label or the mask slides the
 * grid in or out, and tapping a thumbnail jumps to that page. Closing the screen cancels the
 * download flag and recycles the stored thumbnails.
 */
package com.bx.otolaryngologywyp.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bx.otolaryngologywyp.R;
import com.bx.otolaryngologywyp.base.net.BaseObserver;
import com.bx.otolaryngologywyp.base.net.HttpUtil;
import com.bx.otolaryngologywyp.base.net.RxScheduler;
import com.bx.otolaryngologywyp.mvp.adapter.PdfPerviewListAdapter;
import com.bx.otolaryngologywyp.mvp.bean.response.PdfDetailBean;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.gyf.immersionbar.ImmersionBar;
import com.shockwave.pdfium.PdfDocument;

import es.voghdev.pdfviewpager.library.util.FileUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class PdfViewActivity extends AppCompatActivity implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener, PdfPerviewListAdapter.ItemClickListener, PdfPerviewListAdapter.IBitmapCallback {
    public static final String TAG = "jlf";
    PDFView pdfView;
    /**
     * Last page reported by onPageChanged. openPDF passes it as the default page, so a first load
     * starts at page 0.
     */
    Integer pageNumber = 0;
    TextView tvPage;
    RecyclerView recyclerView;
    PdfPerviewListAdapter adapter;
    /**
     * Thumbnails keyed by page index, shared with the adapter and created in initPreViewPage.
     * onDestroy sets it to null, which tells a late PreviewTask result to drop its bitmap.
     */
    SparseArray<Bitmap> previewData;
    View viewMask;
    private Animation animEnter;
    private Animation animExit;
    /**
     * True while the thumbnail grid and mask are shown; only togglePreview flips it.
     */
    private boolean showPreView;
    ProgressBar progressBar;
    /**
     * Set only when the file has to be downloaded; onDestroy cancels it if present.
     */
    PDFDownloadTask downloadTask;
    /**
     * Server id read from the "id" extra and passed to getPdfDetail.
     */
    private int id;
    ViewGroup progressLayout;
    TextView progressText;

    /**
     * Opens a local file: initView reads the "pdf_path" extra and opens it directly.
     */
    public static void openPDF(Activity activity, String path) {
        Intent intent = new Intent(activity, PdfViewActivity.class);
        intent.putExtra("pdf_path", path);
        activity.startActivity(intent);
    }

    /**
     * Opens a server document: initView sees the "id" extra and fetches the file before showing
     * it.
     */
    public static void openPDF(Activity activity, int id) {
        Intent intent = new Intent(activity, PdfViewActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);

        pdfView = findViewById(R.id.pdfView);
        tvPage = findViewById(R.id.page);
        recyclerView = findViewById(R.id.recyclerView);
        viewMask = findViewById(R.id.view_mask);
        progressBar = findViewById(R.id.progressBar);
        progressLayout = findViewById(R.id.progress_layout);
        progressText = findViewById(R.id.tv_progress);

        ImmersionBar.with(this).statusBarColor(R.color.color_58c2ae)
                .fitsSystemWindows(true).init();

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel only sets a flag, which the download loop checks after each chunk it writes, so
        // the worker can write one more chunk before it deletes the partial file and stops.
        if (downloadTask != null) {
            downloadTask.cancel();
        }
        if (previewData != null) {
            int length = previewData.size();
            for (int i = 0; i < length; i++) {
                // Walks the entries by index, so the thumbnail of every page is recycled.
                int key = previewData.keyAt(i);
                if (key >= 0) {
                    if (!previewData.valueAt(i).isRecycled()) {
                        previewData.valueAt(i).recycle();
                    }
                }
            }
            // Nulling the array is what PreviewTask.onPostExecute checks to skip storing a bitmap
            // after the screen is gone.
            previewData.clear();
            previewData = null;
        }
    }

    private void initView() {
        findViewById(R.id.back_image).setOnClickListener(v -> finish());
        // The path extra and the id extra are handled independently: if both are present, the
        // local file opens at once and the fetch also runs.
        String filePath = getIntent().getStringExtra("pdf_path");
        if (!TextUtils.isEmpty(filePath)) {
            openPDF(filePath);
        }

        if (getIntent().hasExtra("id")) {

            id = getIntent().getIntExtra("id", 0);
            getData();
        }

        tvPage.setOnClickListener(v -> togglePreview());
        // Loaded once here and reused by each togglePreview call.
        animEnter = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
        animExit = AnimationUtils.loadAnimation(this, R.anim.slide_out_right);

        viewMask.setOnClickListener(v -> togglePreview());
    }

    /**
     * Called from loadComplete so that getPageCount reflects the loaded document. Each call starts
     * a fresh, empty thumbnail array.
     */
    private void initPreViewPage() {
        previewData = new SparseArray<>();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new PdfPerviewListAdapter(this, previewData, pdfView.getPageCount());
        adapter.setItemClickListener(this);
        adapter.setBtmCallback(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onPageError(int page, Throwable t) {

    }

    @Override
    public void onItemClick(int position) {
        // position is a page index in the grid. The jump is animated, and the whole grid is
        // redrawn afterwards.
        pdfView.jumpTo(position, true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadComplete(int nbPages) {
        // Hides the download progress that getData made visible; for a local file it was never
        // shown.
        progressLayout.setVisibility(View.GONE);
        initPreViewPage();
    }

    /**
     * Each request starts its own task, so a second request for the same page renders it again and
     * the later result replaces the earlier one in previewData.
     */
    @Override
    public void requestBitmap(int position) {
        PreviewTask previewTask = new PreviewTask();
        previewTask.execute(position);
    }

    class PreviewTask extends AsyncTask<Integer, Void, Bitmap> {

        /**
         * Kept from the parameter so onPostExecute, on the main thread, knows which key to store
         * under.
         */
        int position;
        @Override
        protected Bitmap doInBackground(Integer... param) {
            position = param[0];
            PdfDocument pdfDocument = pdfView.getPdfFile().pdfDocument;
            // Opens the page in pdfium before its size is read and it is rendered.
            pdfView.getPdfiumCore().openPage(pdfDocument, position);
            // thumbnail rendered at a tenth of the page size
            int width = (int) (0.1f * pdfView.getPdfiumCore().getPageWidth(pdfDocument, position));
            // A page of 1190 by 1684 gives 119 by 168, since the int cast truncates 168.4.
            int height = (int) (0.1f * pdfView.getPdfiumCore().getPageHeight(pdfDocument, position));

            Log.i(TAG, "width:" + width +", height:" + height);
            // RGB_565 takes 2 bytes a pixel, so the 119 by 168 thumbnail uses about 40 KB.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            // The bounds cover the whole bitmap, so the page is scaled to fill it; false renders
            // it without annotations.
            pdfView.getPdfFile().renderPageBitmap(bitmap, position, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), false);

            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // The screen may have been closed while the page rendered.
            if (previewData == null) {
                return;
            }
            previewData.put(position, bitmap);
            // Redraws only the one cell for this page.
            adapter.notifyItemRangeChanged(position, 1);
        }
    }


    @Override
    public void onPageChanged(int page, int pageCount) {
        // Saved so a later openPDF call, such as the one after a download, starts on this page.
        pageNumber = page;
    }

    private void getData() {
        // Fetches the detail for id on an IO thread and handles the result on the main thread. The
        // cache file name comes from the URL through extractFileNameFromURL, so the same document
        // maps to the same cached file.
        HttpUtil.getInstance().getRequestApi().getPdfDetail(id).compose(RxScheduler.Obs_io_main()).subscribe(new BaseObserver<PdfDetailBean>(null) {
            @Override
            public void onSuccess(PdfDetailBean bean) {
                String url = "https://files.example/public/" + bean.getList();
                Log.i(TAG, "url ->" + url);
                File file = new File(getCacheDir(), FileUtil.extractFileNameFromURL(url));
                // Reuses an earlier download; only a complete one is stored under this name.
                if (file.exists()) {
                    openPDF(file.getAbsolutePath());
                    Log.i(TAG, file.getAbsolutePath());
                } else {
                    // Stays visible until loadComplete hides it.
                    progressLayout.setVisibility(View.VISIBLE);
                    downloadTask = new PDFDownloadTask(url, file.getAbsolutePath());
                    downloadTask.execute();
                }
            }

            @Override
            public void onError(String msg) {
                // Only a toast is shown; the screen stays open with nothing loaded.
                Toast.makeText(PdfViewActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void openPDF(String filePath) {
        File file = new File(filePath);
        // A missing file closes the screen instead of loading.
        if (!file.exists()) {
            finish();
            return;
        }
        // Fits each page to the view width with 10 of spacing and a scroll handle, and routes page
        // change, load and page error callbacks to this activity.
        pdfView.fromFile(file).defaultPage(pageNumber).onPageChange(this)
                .enableAnnotationRendering(true).onLoad(this).scrollHandle(new DefaultScrollHandle(this))
                .spacing(10).onPageError(this).pageFitPolicy(FitPolicy.WIDTH).enableAntialiasing(true)
                .load();
    }

    private void togglePreview() {
        // The grid and the mask always share one visibility, so a tap on the mask outside the grid
        // closes it again.
        showPreView = !showPreView;
        Animation anim = showPreView ? animEnter : animExit;
        recyclerView.startAnimation(anim);
        recyclerView.setVisibility(showPreView ? View.VISIBLE : View.GONE);
        viewMask.setVisibility(showPreView ? View.VISIBLE : View.GONE);
    }

    /**
     * Streams the file to the cache path, reporting progress roughly every 150 KB, then opens it
     * once it is complete.
     */
    class PDFDownloadTask extends AsyncTask<String, Integer, String> {

        private static final int BUFFER_LEN = 1024;
        /**
         * Progress fires when the running count exceeds 153600 bytes, which means after 151 full
         * 1024-byte reads: 150 reads give exactly 153600, which is not greater.
         */
        private static final int NOTIFY_PERIOD = 150 * BUFFER_LEN;
        private static final int KILOBYTE = 1024;

        String url;
        String destinationPath;
        /**
         * Set by cancel on the main thread and read by the download loop after each chunk.
         */
        boolean isCancel;

        public PDFDownloadTask(String url, String destinationPath) {
            this.url = url;
            this.destinationPath = destinationPath;
        }

        public void cancel() {
            isCancel = true;
        }

        @Override
        protected String doInBackground(String... params) {
            // Written under a temporary name and renamed once complete, so a failed or cut-off
            // download never passes for the cached file.
            File file = new File(destinationPath + ".part");
            try {
                FileOutputStream output = new FileOutputStream(file);

                URL u = new URL(url);
                HttpURLConnection conn = (HttpURLConnection) u.openConnection();
                // Is -1 when the server sends no length; no percentage is shown then.
                int contentLength = conn.getContentLength();
                byte data[] = new byte[BUFFER_LEN];
                long total = 0;
                int count;
                int notifyCountTmp = 0;
                InputStream input = new BufferedInputStream(conn.getInputStream());
                // read returns -1 at end of stream, and the loop stops on any count that is not
                // positive.
                while ((count = input.read(data)) > 0) {
                    total += count;
                    output.write(data, 0, count);
                    notifyCountTmp += count;
                    if (notifyCountTmp > NOTIFY_PERIOD) {
                        // Sends the bytes so far and the expected length; onProgressUpdate drops
                        // the update when the length is unknown.
                        publishProgress((int) total, contentLength);
                        notifyCountTmp = 0;
                    }
                    if (isCancel) {
                        // The partial file is removed and the loop exits, so the rename below is
                        // skipped and null is returned.
                        file.delete();
                        break;
                    }
                }
                input.close();
                conn.disconnect();
                output.close();
                // A cancelled download, or a rename that fails, falls through to the null return.
                if (!isCancel && file.renameTo(new File(destinationPath))) {
                    return destinationPath;
                }
            } catch (MalformedURLException e) {
                Log.e(TAG, "下载失败，URL错误");
                file.delete();
            } catch (IOException e) {
                Log.e(TAG, "下载失败,IO异常");
                file.delete();
            }
            // null after a failure or a cancel, so onPostExecute opens nothing.
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            int downloadSize = values[0];
            int total = values[1];
            // An unknown length of -1, or 0, returns before the division and leaves the bar
            // unchanged.
            if (total <= 0) {
                return;
            }
            progressBar.setMax(total);
            progressBar.setProgress(downloadSize);
            // For example, 300000 of 1200000 bytes shows 25.0%.
            progressText.setText(String.format("拼命加载中，请耐心等待 %.1f%%", 100f * downloadSize / total));
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // On failure the progress layout stays visible with the failure text.
            if (s == null) {
                progressText.setText("下载失败");
                return;
            }
            progressText.setText("下载完成，打开中...");
            progressBar.setMax(100);
            progressBar.setProgress(100);
            // loadComplete later hides the progress layout once the file is shown.
            openPDF(destinationPath);
        }
    }


}
