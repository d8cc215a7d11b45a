/*
 * Replacement for the PDF pager's download contract, written for this app: only the listener, which
 * RemotePDFViewPager reports to.
 */
package es.voghdev.pdfviewpager.library.remote;

public interface DownloadFile {
    /** Called on the main thread. */
    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        /** Bytes so far and in all; the total is -1 when the server sends no length. */
        void onProgressUpdate(int progress, int total);
    }
}
