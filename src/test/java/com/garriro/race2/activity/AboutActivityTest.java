package com.garriro.race2.activity;

import android.content.Intent;

import com.garriro.race2.model.TextBuilder;
import com.xdsw.threeDs7sc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * About: one button opens the game's web page in WebActivity, the other dials customer service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class AboutActivityTest {

    @Test
    public void opensWebPageAndCustomerService() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();

        activity.findViewById(R.id.about_web).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(TextBuilder.getWebUrl(), web.getStringExtra("url"));

        activity.findViewById(R.id.about_service).performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
