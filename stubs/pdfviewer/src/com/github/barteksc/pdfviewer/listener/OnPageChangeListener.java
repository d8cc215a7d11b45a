/*
 * Stand-in for the PDF renderer's listener, written for this app.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    /** The page is 0-based. */
    void onPageChanged(int page, int pageCount);
}
