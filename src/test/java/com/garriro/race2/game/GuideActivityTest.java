/*
 * Tests the hub activity's tabs, balances, starter pack and the path from Start into a race.
 * startHub taps the click guard once and settles, so each test starts from a known guard state.
 * back sends a back key-up straight to the activity. assertTab checks three places that must
 * agree: the tab host's current tag, the fragment the fragment manager finds for that tag, and the
 * hub's currentFragment. Because GameState is static, the starter-pack test reloads it from
 * storage to simulate a restart.
 */
package com.garriro.race2.game;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.garriro.race2.config.EventType;
import com.garriro.race2.data.GameState;
import com.garriro.race2.dialog.ConfirmDialog;
import com.garriro.race2.game.garage.CarSelectFragment;
import com.garriro.race2.game.garage.ChampionshipFragment;
import com.garriro.race2.game.garage.ChestFragment;
import com.garriro.race2.game.garage.GarageFragment;
import com.garriro.race2.game.garage.TaskFragment;
import com.garriro.race2.game.garage.RaceFragment;
import com.garriro.race2.game.garage.RaceScreen;
import com.garriro.race2.util.ClickGuard;
import com.xdsw.threeDs7sc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The hub as the launcher starts it: the tabs and bars, the starter pack, and the way from Start
 * to a race.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GuideActivityTest {

    private static GuideActivity startHub() {
        // ClickGuard's last tap is static and may be an earlier test's: a tap now, and the settle
        // below (past its interval) leaves no earlier tap to swallow the hub's.
        ClickGuard.isFastClick();
        GuideActivity hub = Robolectric.buildActivity(GuideActivity.class).setup().get();
        settle();
        return hub;
    }

    /** Runs the main looper 1 s on, past the click guard and the coin counter. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void back(GuideActivity hub) {
        // The back key goes straight to onKeyUp, because that is the handler the hub uses for back
        // navigation.
        hub.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    private static void assertTab(GuideActivity hub, EventType tab, Class<?> screen) {
        // All three must agree: a tab switch that updated one but not the others would fail here.
        assertEquals(tab.getTag(), hub.tabHost.getCurrentTabTag());
        assertTrue(screen.isInstance(hub.fragmentManager.findFragmentByTag(tab.getTag())));
        assertTrue(screen.isInstance(hub.currentFragment));
    }

    @Test
    public void hubStartsWithBalancesAndEachTabOpensFromItsButton() {
        GuideActivity hub = startHub();
        assertTab(hub, EventType.SELECT_CAR, CarSelectFragment.class);
        // The top bar groups digits with "%,d" in the default locale, for example 12,345.
        assertEquals(String.format("%,d", GameState.getCoinAmount()), hub.topPanel.curPrice.getText().toString());
        assertEquals(String.format("%,d", GameState.getDiamondAmount()), hub.topPanel.diamondNum.getText().toString());

        hub.findViewById(R.id.radio_task1).performClick();
        settle();
        assertTab(hub, EventType.TASK1, TaskFragment.class);
        back(hub);
        assertTab(hub, EventType.SELECT_CAR, CarSelectFragment.class);

        hub.findViewById(R.id.radio_stagemagic).performClick();
        settle();
        assertTab(hub, EventType.STAGE_MAGIC, ChestFragment.class);
        // The top panel's back button returns to car select just as the back key does.
        hub.topPanel.btnGoBack.performClick();
        settle();
        assertTab(hub, EventType.SELECT_CAR, CarSelectFragment.class);

        ((CarSelectFragment) hub.currentFragment).getView().findViewById(R.id.imgCarDriverBadge).performClick();
        settle();
        assertTab(hub, EventType.SPEED_RACER, GarageFragment.class);
        back(hub);

        bottomStart(hub);
        assertTab(hub, EventType.RACE_MODEL, RaceFragment.class);
        hub.findViewById(R.id.imgModel2).performClick();
        settle();
        assertTab(hub, EventType.CHAMPION_SHIP, ChampionshipFragment.class);
        back(hub);
        assertTab(hub, EventType.RACE_MODEL, RaceFragment.class);
        hub.findViewById(R.id.imgModel1).performClick();
        settle();
        assertTab(hub, EventType.STANDARD_MODE, RaceScreen.class);
        // Two backs are needed: from the standard mode back to race mode, then back to car select,
        // without finishing the hub.
        back(hub);
        back(hub);
        assertTab(hub, EventType.SELECT_CAR, CarSelectFragment.class);
        assertFalse(hub.isFinishing());
    }

    private static void bottomStart(GuideActivity hub) {
        hub.bottomPanel.startButton.performClick();
        settle();
    }

    @Test
    public void starterPackCreditsOnceAndIsNotOfferedAfterRestart() {
        // Balances are read before the hub starts, because the starter pack credits them once its
        // dialog is accepted.
        long coins = GameState.getCoinAmount();
        long rockets = GameState.getRocketCount();
        startHub();
        Dialog tip = null;
        // Every shown dialog is scanned for a ConfirmDialog, because the starter-pack dialog need
        // not be the latest one.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof ConfirmDialog) {
                tip = shown;
            }
        }
        assertTrue(tip != null && tip.isShowing());
        tip.findViewById(R.id.l_alert_dialog_button_left).performClick();
        settle();
        assertFalse(tip.isShowing());
        // Accepting the starter pack adds 100000 coins and 5 rockets.
        assertEquals(coins + 100000, GameState.getCoinAmount());
        assertEquals(rockets + 5, GameState.getRocketCount());

        // Restart: the state is read back from storage and the hub starts again.
        GameState.vipEnabled = true;
        // Reloading GameState and resetting the recorded dialogs means only dialogs from the
        // second hub are checked below.
        GameState.initData(RuntimeEnvironment.getApplication());
        ShadowDialog.reset();
        GuideActivity hub = startHub();
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof ConfirmDialog);
        }
        assertEquals(coins + 100000, GameState.getCoinAmount());
        assertEquals(String.format("%,d", coins + 100000), hub.topPanel.curPrice.getText().toString());
    }

    @Test
    public void startLeadsThroughRaceModeAndRoadListToARace() {
        GuideActivity hub = startHub();
        bottomStart(hub);
        hub.findViewById(R.id.imgModel1).performClick();
        settle();
        assertTab(hub, EventType.STANDARD_MODE, RaceScreen.class);

        GameState.setRoadIndex(0);
        hub.findViewById(R.id.imgClickStart).performClick();
        // Null would mean the start button launched nothing.
        Intent race = shadowOf(hub).getNextStartedActivity();
        assertNotNull(race);
        assertEquals(MainActivity.class.getName(), race.getComponent().getClassName());
    }
}
