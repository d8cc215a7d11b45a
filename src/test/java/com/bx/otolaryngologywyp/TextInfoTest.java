/*
 * Checks that TextInfoActivity picks its title and web page from the yinsi extra: false gives the
 * service agreement, true the privacy policy.
 */
package com.bx.otolaryngologywyp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.bx.otolaryngologywyp.mvp.ui.activity.TextInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class TextInfoTest extends AppTestCase {

    private static TextInfoActivity open(boolean yinsi) {
        return launch(TextInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), TextInfoActivity.class)
                .putExtra("yinsi", yinsi));
    }

    @Test
    public void agreementAndPolicyPagesLoadByExtra() {
        TextInfoActivity agreement = open(false);
        assertEquals("服务协议", ((TextView) agreement.findViewById(R.id.tv_title)).getText().toString());
        // Robolectric's WebView shadow records the last requested address without fetching it.
        assertEquals("https://legal.example/yhxy.html",
                shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl());

        TextInfoActivity policy = open(true);
        assertEquals("隐私政策", ((TextView) policy.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("https://legal.example/yhxy1.html",
                shadowOf((WebView) policy.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
