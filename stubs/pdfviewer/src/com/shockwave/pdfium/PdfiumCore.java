/*
 * Stand-in for Pdfium, written for this app: no renderer, it reads a plain uncompressed PDF's pages
 * (its /Type /Page objects, in file order) and their /MediaBox sizes, inherited through /Parent
 * when a page has none. Plain Java, so the parsing runs without Android.
 */
package com.shockwave.pdfium;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PdfiumCore {
    private static final String NUMBER = "([-+]?(?:\\d+\\.?\\d*|\\.\\d+))";
    private static final Pattern OBJECT = Pattern.compile("(\\d{1,9})\\s+\\d+\\s+obj\\b");
    /** /Page not followed by a regular name character, so /Pages does not match. */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![^\\s()<>\\[\\]{}/%])");
    private static final Pattern MEDIA_BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*" + NUMBER + "\\s+" + NUMBER + "\\s+" + NUMBER + "\\s+" + NUMBER + "\\s*\\]");
    private static final Pattern PARENT = Pattern.compile("/Parent\\s+(\\d{1,9})\\s+\\d+\\s+R");

    /** Reads the file's pages; fails when it cannot be read or has no page with a size. */
    public PdfDocument newDocument(File file) throws IOException {
        // The library's newDocument takes a ParcelFileDescriptor or bytes, not a File.
        byte[] data = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(data);
        }
        Map<Integer, String> objects = readObjects(new String(data, StandardCharsets.ISO_8859_1));
        List<float[]> pageSizes = new ArrayList<>();
        for (String dictionary : objects.values()) {
            if (PAGE.matcher(dictionary).find()) {
                pageSizes.add(mediaBoxSize(objects, dictionary));
            }
        }
        if (pageSizes.isEmpty()) {
            throw new IOException("no pages in " + file);
        }
        return new PdfDocument(pageSizes.toArray(new float[0][]));
    }

    public int getPageCount(PdfDocument document) {
        return document.pageSizes.length;
    }

    /** Every page was read with the document, so opening one only checks that it exists. */
    public void openPage(PdfDocument document, int pageIndex) {
        if (pageIndex < 0 || pageIndex >= document.pageSizes.length) {
            throw new IndexOutOfBoundsException("page " + pageIndex + " of " + document.pageSizes.length);
        }
    }

    /** In points. */
    public int getPageWidth(PdfDocument document, int pageIndex) {
        // Points, with no openPage needed; the library's getPageWidth gives pixels at the screen
        // density, or 0 for an unopened page.
        return Math.round(document.pageSizes[pageIndex][0]);
    }

    /** In points. */
    public int getPageHeight(PdfDocument document, int pageIndex) {
        return Math.round(document.pageSizes[pageIndex][1]);
    }

    /**
     * Each object's dictionary (its text before any stream data) by object number, in file order;
     * an object redefined by a later update keeps its place and takes the later text.
     */
    private static Map<Integer, String> readObjects(String text) {
        Map<Integer, String> objects = new LinkedHashMap<>();
        Matcher header = OBJECT.matcher(text);
        int from = 0;
        while (header.find(from)) {
            int end = text.indexOf("endobj", header.end());
            if (end < 0) {
                break;
            }
            String body = text.substring(header.end(), end);
            int stream = body.indexOf("stream");
            objects.put(Integer.valueOf(header.group(1)), stream < 0 ? body : body.substring(0, stream));
            from = end + "endobj".length();
        }
        return objects;
    }

    /** The page's own /MediaBox, or the nearest ancestor's; the walk is bounded against /Parent loops. */
    private static float[] mediaBoxSize(Map<Integer, String> objects, String dictionary) throws IOException {
        for (int depth = 0; dictionary != null && depth <= objects.size(); depth++) {
            Matcher box = MEDIA_BOX.matcher(dictionary);
            if (box.find()) {
                return new float[] {
                        Math.abs(Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1))),
                        Math.abs(Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2)))};
            }
            Matcher parent = PARENT.matcher(dictionary);
            dictionary = parent.find() ? objects.get(Integer.valueOf(parent.group(1))) : null;
        }
        throw new IOException("page without a /MediaBox");
    }
}
