/*
 * Opens WebActivity with a url and a screenType extra and drives its WebView through Robolectric's
 * ShadowWebView. The test calls the client's callbacks by hand and answers through the registered
 * "getTitle" interface itself. It also pushes one history entry per page shown. Order matters
 * here: with two entries, the first back click still finds an earlier page, and the second finds
 * none and finishes.
 */
package com.garriro.race2.activity;

import android.content.Intent;
import android.os.Looper;

import com.xdsw.threeDs7sc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A web page as the hub's links open it: it loads, its title shows, a link stays in the view, and
 * back goes back through the pages before it leaves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class WebActivityTest {

    @Test
    public void pageShowsTitleAndBackLeavesAfterHistory() {
        String url = "http://127.0.0.1/help.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", url).putExtra("screenType", "landscape");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf(activity.webView);
        assertEquals(url, web.getLastLoadedUrl());
        // Robolectric's WebView keeps no history of its own: each page shown is recorded here.
        web.pushEntryToHistory(url);

        // The page finished loading: the client asks it for its title, which comes back through
        // the "getTitle" bridge from the page's thread.
        web.getWebViewClient().onPageFinished(activity.webView, url);
        // onPageFinished loads a javascript: url that calls back into the bridge; the shadow only
        // records that url and runs no script, so the test calls onGetTitle itself.
        assertTrue(web.getLastLoadedUrl().startsWith("javascript:window.getTitle.onGetTitle("));
        ((TitleJsInterface) web.getJavascriptInterface("getTitle")).onGetTitle(" Help ");
        // The title is handed to the main thread rather than set at once; idling runs that step,
        // and the view shows the title trimmed of spaces.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Help", activity.titleView.getText().toString());

        // True means the client took the link itself and loaded it into this same WebView, as the
        // next assert shows.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(activity.webView, "http://127.0.0.1/rank.html"));
        assertEquals("http://127.0.0.1/rank.html", web.getLastLoadedUrl());
        web.pushEntryToHistory("http://127.0.0.1/rank.html");
        activity.findViewById(R.id.web_back).performClick();
        // With two history entries the first back only returns to the earlier page and keeps the
        // activity open.
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.web_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
