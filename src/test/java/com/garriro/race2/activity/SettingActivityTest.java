/*
 * Flips all four settings, then saves and reloads the game state as a restart does. A fresh
 * settings screen must show the flipped values through its drawables, and a normal race on road 0
 * must apply them. The expected values are worked out from Constants before the clicks, so the
 * test holds whatever the saved values were. The race is set up by calling its renderer's surface
 * callbacks directly, which builds the game before its player and camera are inspected.
 */
package com.garriro.race2.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;

import com.garriro.race2.data.Constants;
import com.garriro.race2.data.GameState;
import com.garriro.race2.data.RaceType;
import com.garriro.race2.game.Game;
import com.garriro.race2.game.GuideActivity;
import com.garriro.race2.game.MainActivity;
import com.garriro.race2.game.WeaponType;
import com.garriro.race2.scene.SensitivityConfig;
import com.garriro.race2.scene.Track;
import com.threed.jpct.SimpleVector;
import com.xdsw.threeDs7sc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings as the hub's settings button opens them: a changed setting is still shown after the
 * game saves and starts again (GameState.initData), and the next race runs with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class SettingActivityTest {

    @Test
    public void changedSettingsSurviveRestartAndTheRaceUsesThem() {
        Application app = RuntimeEnvironment.getApplication();
        GuideActivity hub = Robolectric.buildActivity(GuideActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        hub.findViewById(R.id.imgBtnSetting).performClick();
        Intent opened = shadowOf(hub).getNextStartedActivity();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, opened).setup().get();
        Constants constants = Constants.getInstance(app);
        boolean vibration = constants.isVibrationOn();
        // Quality and view mode have two values, so 1 - x is the value after one click;
        // sensitivity cycles through three, so for example 2 goes to 0.
        int quality = 1 - constants.getQuality();
        int view = 1 - constants.getViewMode();
        int sensitivity = (constants.getSensitivity() + 1) % 3;
        activity.vibrationImage.performClick();
        activity.qualityImage.performClick();
        activity.viewModeImage.performClick();
        activity.sensitivityView.performClick();
        activity.findViewById(R.id.setting_back).performClick();
        assertTrue(activity.isFinishing());

        // The hub saves when it pauses; then the game starts again with its statics reset.
        GameState.saveAll();
        // Zeroed so that the later level check can pass only if initData sets the level again.
        SensitivityConfig.level = 0;
        // Reloads the state from what saveAll wrote, as a new start of the game does.
        GameState.initData(app);
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Drawable resource ids are compared because the screen shows each setting only through
        // its image or background.
        assertEquals(vibration ? R.drawable.setting_zhendong1 : R.drawable.setting_zhendong,
                shadowOf(again.vibrationImage.getDrawable()).getCreatedFromResId());
        assertEquals(quality == 1 ? R.drawable.setting_huazhi : R.drawable.setting_huazhi1,
                shadowOf(again.qualityImage.getDrawable()).getCreatedFromResId());
        assertEquals(view == 0 ? R.drawable.setting_shijiao : R.drawable.setting_shijiao1,
                shadowOf(again.viewModeImage.getDrawable()).getCreatedFromResId());
        int[] backgrounds = {R.drawable.img_sensitivity_low, R.drawable.img_sensitivity_middle, R.drawable.img_sensitivity_high};
        assertEquals(backgrounds[sensitivity], shadowOf(again.sensitivityView.getBackground()).getCreatedFromResId());

        // In force in the race: steering sensitivity, shadows only in high quality, the camera
        // close behind the car in view mode 1, and a rocket hit vibrates only when vibration is on.
        assertEquals(31 + sensitivity, SensitivityConfig.level);
        GameState.setGameMode(RaceType.Normal);
        GameState.setRoadIndex(0);
        MainActivity race = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No GL thread runs under Robolectric, so the surface callbacks are called here to build
        // the world and the game.
        race.getRenderer().onSurfaceCreated(null, null);
        race.getRenderer().onSurfaceChanged(null, 800, 480);
        Game game = race.getGame();
        // A Car_Ty entry on the player is expected exactly when quality is 1.
        assertEquals(quality == 1, game.getWeapons().contains(game.getPlayer(), WeaponType.Car_Ty));
        SimpleVector car = Track.position(game.getPlayer().getTrackDistance(), game.getPlayer().getLane());
        // Measures from the player's track position to the camera; under 3 units counts as close
        // behind.
        assertEquals(view == 1, car.calcSub(race.world.getCamera().getPosition()).length() < 3.0f);
        game.getPlayer().onRocketHit();
        // The vibrator shadow is read right after the hit with no looper step, so any vibration
        // must have started synchronously.
        assertEquals(!vibration, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }
}
