/*
 * File helpers over the app's storage: measuring and emptying the cache folder, making paths,
 * copying or moving files, and shrinking and encoding the head image. The recursive helpers sizeOf
 * and delete share one rule: a File whose listFiles is null is handled as a plain file.
 * compressImage rewrites its file in place, so imageToBase64ByLocal reads the smaller JPEG if
 * called after it.
 */
package com.bx.otolaryngologywyp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.bx.otolaryngologywyp.OtolaryngologyApplication;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class FileUtils {
    /**
     * Longest side of a head image after compressImage, in pixels.
     */
    private static final int MAX_IMAGE_SIDE = 800;

    private static Context context() {
        return OtolaryngologyApplication.getContext();
    }

    /**
     * Size of the app's cache, e.g. "0.0k", "12.5k" or "3.2M".
     */
    public static String getTotalCacheSize() {
        // Bytes become kB first: 1536 bytes give 1.5 and "1.5k". 2621440 bytes give 2560 kB, which
        // is 1024 or more, so 2.5 and "2.5M".
        double kb = sizeOf(context().getCacheDir()) / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.CHINA, "%.1fk", kb);
        }
        return String.format(Locale.CHINA, "%.1fM", kb / 1024);
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        // listFiles is null for a plain file, so its length is counted; a folder adds up its
        // children.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    /**
     * Deletes everything in the app's cache; true when nothing is left.
     */
    public static boolean clearAllCache() {
        File[] children = context().getCacheDir().listFiles();
        boolean cleared = true;
        if (children != null) {
            for (File child : children) {
                // &= keeps false once any child fails, while the rest are still tried; the cache
                // folder itself is kept.
                cleared &= delete(child);
            }
        }
        return cleared;
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // A folder whose child could not be removed fails here, so the children's own results need
        // not be checked.
        return file.delete();
    }

    /**
     * The file at path, with its folder made.
     */
    public static File getFile(String path) {
        File file = new File(path);
        // The path needs a folder part, since getParentFile is null for a bare name.
        file.getParentFile().mkdirs();
        return file;
    }

    /**
     * Folder of the photos taken for the head image, ending in a separator; the FileProvider
     * shares it (res/xml/file_paths.xml).
     */
    public static String getCameraPath() {
        return context().getExternalFilesDir("camera").getAbsolutePath() + File.separator;
    }

    public static void copyOrMoveFile(File src, File dest, boolean isMove) {
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(getFile(dest.getPath()))) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // On a failed copy the source is kept even when moving.
            return;
        }
        if (isMove) {
            src.delete();
        }
    }

    /**
     * Rewrites the image at path as a JPEG no larger than MAX_IMAGE_SIDE on its longest side.
     */
    public static void compressImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles the sample size until the longest side fits: 3000x2000 gives 3000, 1500, then
        // 750 with inSampleSize 4, decoding 750x500.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_IMAGE_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // Null when the file is not a decodable image; the file is then left as it was.
        if (bitmap == null) {
            return;
        }
        try (OutputStream out = new FileOutputStream(path)) {
            // Overwrites the file as a JPEG at quality 70, whatever its format was.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        bitmap.recycle();
    }

    public static String imageToBase64ByLocal(String path) {
        File file = new File(path);
        byte[] data = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            // The whole file is read at once into a buffer of its length; Base64.DEFAULT wraps the
            // output in lines.
            in.readFully(data);
            return Base64.encodeToString(data, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
