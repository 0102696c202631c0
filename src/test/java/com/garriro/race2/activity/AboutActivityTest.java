/*
 * Walks the screens by clicking a view and then building whatever activity the click requested,
 * because Robolectric records started intents but does not launch them. follow checks the target
 * class at every step. The web page's title reaches the title view through the JavaScript
 * interface, which the test calls directly.
 */
package com.garriro.race2.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.garriro.race2.game.GuideActivity;
import com.garriro.race2.model.TextBuilder;
import com.garriro.race2.util.ClickGuard;
import com.xdsw.threeDs7sc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * About as the player reaches it (hub, settings, About): one button opens the game's web page with
 * its title, the other dials customer service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class AboutActivityTest {

    /** Clicks the view and starts the activity that the click asked for. */
    private static <T extends Activity> T follow(Activity from, int viewId, Class<T> expected) {
        from.findViewById(viewId).performClick();
        // Reads only the next started intent; a click that starts nothing gives null and fails on
        // getComponent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    @Test
    public void settingsOpenAboutWhichOpensTheWebPageWithItsTitle() throws Exception {
        // ClickGuard's last tap is static; a tap from an earlier test must not swallow the hub's.
        Field last = ClickGuard.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Long.MIN_VALUE / 2 leaves room for a now-minus-last subtraction without the overflow
        // that MIN_VALUE itself would cause.
        last.setLong(null, Long.MIN_VALUE / 2);
        GuideActivity hub = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Lets work the hub posted at start-up run before its buttons are clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SettingActivity settings = follow(hub, R.id.imgBtnSetting, SettingActivity.class);
        AboutActivity about = follow(settings, R.id.setting_about, AboutActivity.class);

        WebActivity page = follow(about, R.id.about_web, WebActivity.class);
        ShadowWebView web = shadowOf(page.webView);
        assertEquals(TextBuilder.getWebUrl(), web.getLastLoadedUrl());
        // The shadow WebView loads nothing, so the client's page-finished callback is invoked by
        // hand before the title is delivered.
        web.getWebViewClient().onPageFinished(page.webView, TextBuilder.getWebUrl());
        ((TitleJsInterface) web.getJavascriptInterface("getTitle")).onGetTitle("Race rank");
        // Idles so any work the interface posted to the main thread runs before the title is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Race rank", page.titleView.getText().toString());

        about.findViewById(R.id.about_service).performClick();
        // Dialing leaves the app through an implicit intent, so only its action is checked.
        assertEquals(Intent.ACTION_DIAL, shadowOf(about).getNextStartedActivity().getAction());
    }
}
