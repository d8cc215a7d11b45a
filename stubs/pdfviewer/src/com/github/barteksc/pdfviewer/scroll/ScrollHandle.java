/*
 * Stand-in for the PDF renderer's scroll handle, written for this app: a page label PDFView places,
 * updates and removes.
 */
package com.github.barteksc.pdfviewer.scroll;

import com.github.barteksc.pdfviewer.PDFView;

public interface ScrollHandle {
    void setupLayout(PDFView pdfView);

    void destroyLayout();

    /** The page is 1-based. */
    void setPageNum(int pageNum);
}
