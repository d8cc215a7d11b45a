/*
 * Stand-in for the PDF renderer's listener, written for this app.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
