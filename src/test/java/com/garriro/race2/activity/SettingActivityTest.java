package com.garriro.race2.activity;

import android.app.Application;

import com.garriro.race2.data.Constants;
import com.garriro.race2.data.GameState;
import com.garriro.race2.scene.SensitivityConfig;
import com.xdsw.threeDs7sc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings as the hub's settings button opens them: a changed setting is still shown and in force
 * after the game saves and starts again (GameState.initData).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class SettingActivityTest {

    @Test
    public void changedSettingsSurviveRestart() {
        Application app = RuntimeEnvironment.getApplication();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        boolean vibration = Constants.getInstance(app).isVibrationOn();
        int sensitivity = (Constants.getInstance(app).getSensitivity() + 1) % 3;
        activity.vibrationImage.performClick();
        activity.sensitivityView.performClick();
        activity.findViewById(R.id.setting_back).performClick();
        assertTrue(activity.isFinishing());

        // The hub saves when it pauses; then the game starts again with its statics reset.
        GameState.saveAll();
        SensitivityConfig.level = 0;
        GameState.initData(app);
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();

        assertEquals(!vibration, GameState.isVibrateEnabled());
        assertEquals(vibration ? R.drawable.setting_zhendong1 : R.drawable.setting_zhendong,
                shadowOf(again.vibrationImage.getDrawable()).getCreatedFromResId());
        assertEquals(31 + sensitivity, SensitivityConfig.level);
        int[] backgrounds = {R.drawable.img_sensitivity_low, R.drawable.img_sensitivity_middle, R.drawable.img_sensitivity_high};
        assertEquals(backgrounds[sensitivity], shadowOf(again.sensitivityView.getBackground()).getCreatedFromResId());
    }
}
