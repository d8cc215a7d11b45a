/*
 * Replacement for the PDF pager's adapter, written for this app: one ImageView per page of a local PDF
 * file, each showing a plain white bitmap of the page's size (the PdfiumCore stand-in reads the pages
 * and renders no content).
 */
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.IOException;

public class PDFPagerAdapter extends PagerAdapter {
    private final Context context;
    private final PdfiumCore pdfiumCore = new PdfiumCore();
    /** Null when the file could not be read or after close(); there are no pages then. */
    private PdfDocument document;

    public PDFPagerAdapter(Context context, String path) {
        this.context = context;
        try {
            document = pdfiumCore.newDocument(new File(path));
        } catch (IOException e) {
            Log.w("PDFPagerAdapter", "cannot read " + path, e);
        }
    }

    @Override
    public int getCount() {
        return document == null ? 0 : pdfiumCore.getPageCount(document);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Bitmap page = Bitmap.createBitmap(pdfiumCore.getPageWidth(document, position),
                pdfiumCore.getPageHeight(document, position), Bitmap.Config.RGB_565);
        page.eraseColor(Color.WHITE);
        ImageView view = new ImageView(context);
        view.setImageBitmap(page);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /** Drops the document, leaving the adapter with no pages. */
    public void close() {
        document = null;
        notifyDataSetChanged();
    }
}
