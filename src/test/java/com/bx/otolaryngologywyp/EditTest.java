/*
 * Checks the head-photo flow of the edit screen for a freshly logged-in user. pick makes a tap on
 * the head start an album or camera request. The test writes a 1600x1200 PNG where the result will
 * point and feeds the result back. assertHeadUploaded then waits for the head stored in LoginUtil
 * to change and checks that the kept file is an 800 px wide JPEG identical to what the server
 * serves. The third test delivers the camera result to a recreated activity, so the chosen output
 * file has to survive recreation.
 */
package com.bx.otolaryngologywyp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.bx.otolaryngologywyp.mvp.ui.activity.EditActivity;
import com.bx.otolaryngologywyp.utils.FileUtils;
import com.bx.otolaryngologywyp.utils.LoginUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

/**
 * Native graphics make compress and decode produce real image data, so width and MIME type can be
 * read back.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditTest extends AppTestCase {

    /** A 1600x1200 photo on disk. */
    private static File photo(File file) throws Exception {
        // Creates the parent folder first, since the photo may be written into a directory that
        // does not exist yet.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3b7dd9);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the source still decodes at 1600 px wide after the flow, which
            // the album test checks.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Taps the head and picks the source: 0 album, 1 camera; the request it starts. */
    private static ShadowActivity.IntentForResult pick(EditActivity edit, int source) {
        // Granted up front so that the camera choice can proceed without a runtime permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // FileProvider keeps the roots it first read, while each test has its own files dir.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        edit.findViewById(R.id.head).performClick();
        // The index picks the entry in the chooser list: 0 is the album and 1 is the camera.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(source);
        // Returns the recorded request together with its request code, which the recreation test
        // needs to answer it later.
        return shadowOf(edit).getNextStartedActivityForResult();
    }

    /** The head the server now holds is the compressed image at path, which LoginUtil points to. */
    private static void assertHeadUploaded(String oldHead, File image) throws Exception {
        // Uses the change of the stored head as the sign that the upload finished.
        waitUntil("the new head", () -> !LoginUtil.getHead().equals(oldHead));
        assertTrue(LoginUtil.getHead().startsWith("media.example/public/head/"));
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(image.getPath(), size);
        // The 1600 px source is expected to come back halved to 800 px and stored as a JPEG.
        assertEquals(800, size.outWidth);
        assertEquals("image/jpeg", size.outMimeType);
        // The head is stored without a scheme, so https is prefixed; the bytes must match the
        // local file exactly.
        try (InputStream in = new URL("https://" + LoginUtil.getHead()).openStream()) {
            assertArrayEquals(Files.readAllBytes(image.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void albumImageIsCompressedAndUploaded() throws Exception {
        logIn(newPhone());
        EditActivity edit = launch(EditActivity.class);
        String oldHead = LoginUtil.getHead();
        File picked = photo(new File(RuntimeEnvironment.getApplication().getFilesDir(), "album/photo.png"));
        Intent request = pick(edit, 0).intent;
        assertEquals(Intent.ACTION_PICK, request.getAction());

        // Answers the pick with a file URI as its data, as an album app would.
        shadowOf(edit).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        File[] copies = new File(FileUtils.getCameraPath()).listFiles();
        // The camera folder must hold exactly one file, the compressed copy of the picked image.
        assertEquals(1, copies.length);
        assertHeadUploaded(oldHead, copies[0]);
        // The picked original must stay at its 1600 px width, so the compression wrote only the
        // copy.
        assertEquals(1600, BitmapFactory.decodeFile(picked.getPath()).getWidth());
    }

    @Test
    public void cameraPhotoIsCompressedAndUploaded() throws Exception {
        logIn(newPhone());
        EditActivity edit = launch(EditActivity.class);
        String oldHead = LoginUtil.getHead();
        Intent request = pick(edit, 1).intent;
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The last segment of the output URI names the file in the camera folder, so the test
        // writes the photo where a camera app would.
        File taken = photo(new File(FileUtils.getCameraPath(), output.getLastPathSegment()));

        // No data is returned, so the screen has to read the file it named in EXTRA_OUTPUT.
        shadowOf(edit).receiveResult(request, Activity.RESULT_OK, null);

        assertHeadUploaded(oldHead, taken);
    }

    @Test
    public void cameraPhotoIsUploadedAfterTheScreenIsRecreated() throws Exception {
        logIn(newPhone());
        ActivityController<EditActivity> controller = Robolectric.buildActivity(EditActivity.class).setup();
        String oldHead = LoginUtil.getHead();
        ShadowActivity.IntentForResult request = pick(controller.get(), 1);
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File taken = photo(new File(FileUtils.getCameraPath(), output.getLastPathSegment()));

        // recreate replaces the activity instance; the result then goes to the new one under the
        // original request code.
        controller.recreate();
        shadowOf(controller.get()).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null);

        assertHeadUploaded(oldHead, taken);
    }
}
