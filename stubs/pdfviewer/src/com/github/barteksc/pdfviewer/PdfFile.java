/*
 * Stand-in for the PDF renderer's loaded file, written for this app: it holds the document PdfiumCore
 * read, and "renders" a page as plain white.
 */
package com.github.barteksc.pdfviewer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.shockwave.pdfium.PdfDocument;

public class PdfFile {
    public final PdfDocument pdfDocument;

    PdfFile(PdfDocument pdfDocument) {
        this.pdfDocument = pdfDocument;
    }

    /** Fills the bounds white: no page content is drawn, so every page and setting looks the same. */
    public void renderPageBitmap(Bitmap bitmap, int pageIndex, Rect bounds, boolean annotationRendering) {
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        new Canvas(bitmap).drawRect(bounds, paint);
    }
}
