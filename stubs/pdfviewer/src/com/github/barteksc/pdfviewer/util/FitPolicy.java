/*
 * Stand-in for the PDF renderer's fit policy, written for this app: pages are always fitted to the
 * width, the one policy the app asks for.
 */
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    /**
     * The library also has HEIGHT and BOTH.
     */
    WIDTH
}
