/*
 * Checks that the tutorial screen points its WebView at the bundled tuto.html asset, and that the
 * asset holds the expected instruction line.
 */
package com.lorririx.guide.rooting.prank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class HowWorkActivityTest {

    @Test
    public void showsTheTutorialPage() throws Exception {
        HowWorkActivity activity = Robolectric.buildActivity(HowWorkActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.wv);
        assertEquals("file:///android_asset/tuto.html", shadowOf(webView).getLastLoadedUrl());

        // The page is read straight from assets because the shadow renders nothing.
        // try-with-resources closes the stream.
        try (InputStream page = activity.getAssets().open("tuto.html")) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html.contains("Press Generate and watch the console run."));
        }
    }
}
