/*
 * Replacement for the PDF pager's remote pager, written for this app: a ViewPager that downloads its
 * URL into the cache dir when made; the caller sets a PDFPagerAdapter on it once onSuccess is called.
 */
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RemotePDFViewPager extends ViewPager {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Starts the download on a background thread; the listener hears of it on the main thread. */
    public RemotePDFViewPager(Context context, String url, DownloadFile.Listener listener) {
        super(context);
        File destination = new File(context.getCacheDir(), FileUtil.extractFileNameFromURL(url));
        new Thread(() -> download(url, destination, listener), "RemotePDFViewPager").start();
    }

    /** Replaces any earlier copy; a failed download deletes what it wrote. */
    private void download(String url, File destination, DownloadFile.Listener listener) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
                }
                int total = connection.getContentLength();
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(destination)) {
                    byte[] buffer = new byte[8192];
                    int downloaded = 0;
                    for (int count; (count = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, count);
                        downloaded += count;
                        int progress = downloaded;
                        mainHandler.post(() -> listener.onProgressUpdate(progress, total));
                    }
                }
            } finally {
                connection.disconnect();
            }
            mainHandler.post(() -> listener.onSuccess(url, destination.getAbsolutePath()));
        } catch (Exception e) {
            destination.delete();
            mainHandler.post(() -> listener.onFailure(e));
        }
    }
}
