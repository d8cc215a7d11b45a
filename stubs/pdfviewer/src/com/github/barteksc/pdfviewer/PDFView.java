/*
 * Stand-in for the PDF renderer's view, written for this app: it reads the page count and page sizes
 * from the file (through the PdfiumCore stand-in) but renders no content, showing the current page
 * as a plain white page, fitted to the width, on grey.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.IOException;

public class PDFView extends FrameLayout {
    private final PdfiumCore pdfiumCore = new PdfiumCore();
    private final Paint pagePaint = new Paint();
    private PdfFile pdfFile;
    private int currentPage;
    private OnPageChangeListener onPageChangeListener;
    private ScrollHandle scrollHandle;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        pagePaint.setColor(Color.WHITE);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pdfFile == null ? 0 : pdfiumCore.getPageCount(pdfFile.pdfDocument);
    }

    /** Moves to the page, kept within the document; nothing is animated. */
    public void jumpTo(int page, boolean withAnimation) {
        if (pdfFile == null) {
            return;
        }
        currentPage = Math.max(0, Math.min(page, getPageCount() - 1));
        if (scrollHandle != null) {
            scrollHandle.setPageNum(currentPage + 1);
        }
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(currentPage, getPageCount());
        }
        invalidate();
    }

    public PdfFile getPdfFile() {
        return pdfFile;
    }

    public PdfiumCore getPdfiumCore() {
        return pdfiumCore;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.LTGRAY);
        if (pdfFile != null) {
            PdfDocument document = pdfFile.pdfDocument;
            // Only the current page is drawn, as one rectangle at the top; the library lays out
            // every page for scrolling and renders their content.
            float height = getWidth() * (float) pdfiumCore.getPageHeight(document, currentPage)
                    / pdfiumCore.getPageWidth(document, currentPage);
            canvas.drawRect(0, 0, getWidth(), height, pagePaint);
        }
    }

    /** Drops the current document, then reads the new one; an unreadable file leaves the view empty. */
    private void load(Configurator configurator) {
        if (scrollHandle != null) {
            scrollHandle.destroyLayout();
        }
        pdfFile = null;
        scrollHandle = null;
        try {
            // The document is read on the calling thread, so onLoad and the first page change are
            // heard before load() returns; the library's view decodes the document in the
            // background and reports later.
            pdfFile = new PdfFile(pdfiumCore.newDocument(configurator.file));
        } catch (IOException e) {
            if (configurator.onPageErrorListener != null) {
                // A file that cannot be read is reported as a page error on page 0; the library
                // reports a failed load through its separate error listener, which this stub does
                // not have.
                configurator.onPageErrorListener.onPageError(0, e);
            }
            invalidate();
            return;
        }
        onPageChangeListener = configurator.onPageChangeListener;
        scrollHandle = configurator.scrollHandle;
        if (scrollHandle != null) {
            scrollHandle.setupLayout(this);
        }
        if (configurator.onLoadCompleteListener != null) {
            configurator.onLoadCompleteListener.loadComplete(getPageCount());
        }
        jumpTo(configurator.defaultPage, false);
    }

    /**
     * Collects the settings for one file; load() reads it. Spacing, fit policy, annotation rendering
     * and antialiasing change nothing on a plain page, so they are taken and dropped.
     */
    public class Configurator {
        private final File file;
        private int defaultPage;
        private OnPageChangeListener onPageChangeListener;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnPageErrorListener onPageErrorListener;
        private ScrollHandle scrollHandle;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener onPageErrorListener) {
            this.onPageErrorListener = onPageErrorListener;
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy pageFitPolicy) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enableAnnotationRendering) {
            return this;
        }

        public Configurator enableAntialiasing(boolean enableAntialiasing) {
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
