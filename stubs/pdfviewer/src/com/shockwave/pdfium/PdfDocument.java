/*
 * Stand-in for Pdfium's document handle, written for this app: it holds only what PdfiumCore read
 * from the file, the size of each page.
 */
package com.shockwave.pdfium;

public class PdfDocument {
    /** Width and height in points of each page, in file order. */
    final float[][] pageSizes;

    PdfDocument(float[][] pageSizes) {
        this.pageSizes = pageSizes;
    }
}
