/*
 * Boots the app once in Robolectric and reports what it shows. It logs in first only when a phone
 * is given. If MainActivity finished itself and started another screen, it launches that single
 * next intent and goes no further. It then pumps the main looper for two seconds, walks the decor
 * view tree printing each visible text or hint, and draws the same tree into a PNG named after the
 * final activity.
 */
package com.bx.otolaryngologywyp;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bx.otolaryngologywyp.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app in its host, Robolectric, against the stub server: launches MainActivity (logged
 * in first when -Dlauncher.phone is set), follows it to the screen it shows, prints the texts on
 * that screen and saves a PNG of it. Not part of the test run: mvn -B test -Dtest=AppLauncher
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends AppTestCase {

    @Test
    public void start() throws Exception {
        // An empty default means no login, so MainActivity starts as a logged-out user.
        String phone = System.getProperty("launcher.phone", "");
        if (!phone.isEmpty()) {
            logIn(phone);
        }
        Activity screen = launch(MainActivity.class);
        Intent next = started(screen);
        // Only a screen that is finishing and has started another is replaced; otherwise the first
        // screen is the one reported.
        if (screen.isFinishing() && next != null) {
            // The class is rebuilt from the component name so the recorded intent, extras
            // included, drives the second launch.
            screen = launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        }
        long settled = System.currentTimeMillis() + 2000;
        // waitUntil idles the main looper on each pass, so this condition is only a two-second
        // deadline and the 15 s limit is never reached.
        waitUntil("the screen to settle", () -> System.currentTimeMillis() > settled);
        View root = screen.getWindow().getDecorView();
        System.out.println("screen: " + screen.getClass().getSimpleName());
        printTexts(root);
        // This needs a laid-out decor view; a width or height of zero would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("screenshot.dir", "target/screenshots"), screen.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect; the assertion fails if
            // encoding fails.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("png: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A view with no visible area on screen is skipped together with its whole subtree, so
        // hidden pages print nothing.
        if (!view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text.length() > 0) {
                System.out.println("  " + text);
            } else if (hint != null) {
                System.out.println("  [" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
