/*
 * Exercises MissionManager through its static state. completeMission counts progress, isCompleted
 * and hasReward compare it with the target, and claimReward pays into GameState. The mission
 * helper finds a Mission by id in the type 1 and type 2 lists. Saving with GameState.saveAll and
 * reloading through GameStateTest.restart shows which progress and claims persist and what a new
 * day clears.
 */
package com.garriro.race2.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.garriro.race2.model.Mission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Missions as the races and screens count them and the task tab claims them.
 */
@RunWith(RobolectricTestRunner.class)
public class MissionManagerTest {

    /**
     * Searches both types and throws when no list holds the id, so a wrong id fails at once rather
     * than with a null further on.
     */
    private static Mission mission(int id) {
        for (int type = 1; type <= 2; type++) {
            // The raw List cast treats each element as an Object, and each is cast to Mission
            // before use.
            for (Object o : (List) MissionManager.getMissionsByType(type)) {
                if (((Mission) o).getId() == id) {
                    return (Mission) o;
                }
            }
        }
        throw new AssertionError("no mission " + id);
    }

    @Test
    public void countedToTargetClaimedOncePaysAndStaysClaimed() {
        MissionManager.completeMission(23);
        MissionManager.completeMission(23);
        // Mission 23 needs three reports: after two it is still open, and the fourth still leaves
        // progress at 3.
        assertFalse(MissionManager.isCompleted(mission(23)));
        MissionManager.completeMission(23);
        MissionManager.completeMission(23);
        assertEquals(3, MissionManager.getProgress(mission(23)));
        assertTrue(MissionManager.isCompleted(mission(23)));
        assertTrue(MissionManager.hasReward());

        MissionManager.claimReward(mission(23));
        assertEquals(30000L, GameState.getCoinAmount());
        // A second claim pays nothing and clears hasReward, as the award stays taken.
        MissionManager.claimReward(mission(23));
        assertEquals(30000L, GameState.getCoinAmount());
        assertFalse(MissionManager.hasReward());

        // The hub saves when it pauses; then the game starts again.
        GameState.saveAll();
        GameStateTest.restart();
        assertTrue(mission(23).isAwardTaken());
        assertEquals(3, MissionManager.getProgress(mission(23)));
        // Even after the reload a third claim pays nothing, since the taken flag was saved.
        MissionManager.claimReward(mission(23));
        assertEquals(30000L, GameState.getCoinAmount());
    }

    @Test
    public void unfinishedMissionsAreFoundByTheirIdUntilClaimed() {
        assertEquals(1, MissionManager.getUnfinishedMission(1).getId());
        assertEquals(25, MissionManager.getUnfinishedMission(25).getId());
        MissionManager.completeMission(25);
        MissionManager.claimReward(mission(25));
        assertNull(MissionManager.getUnfinishedMission(25));
    }

    @Test
    public void dailyMissionsReopenOnANewDay() {
        for (int i = 0; i < 3; i++) {
            MissionManager.completeMission(23);
        }
        MissionManager.claimReward(mission(23));
        MissionManager.completeMission(14);
        GameState.saveAll();
        // Storing an old lastPlayDate in the missions preferences makes the next load see a
        // different day from the one saved.
        RuntimeEnvironment.getApplication().getSharedPreferences("missions", Context.MODE_PRIVATE).edit()
                .putString("lastPlayDate", "2000-01-01").commit();

        GameStateTest.restart();
        // Mission 23 reopens with progress 0, while mission 14 keeps its one report across the day
        // change.
        assertFalse(mission(23).isAwardTaken());
        assertEquals(0, MissionManager.getProgress(mission(23)));
        assertEquals(1, MissionManager.getProgress(mission(14)));
    }

    @Test
    public void roadAwardsAndCarsCountTheirOwnWay() {
        // Mission 4 is the first win on road 5; it pays 10 chests.
        MissionManager.completeMission(4);
        assertTrue(MissionManager.isCompleted(mission(4)));
        // Reporting mission 4 leaves mission 5 untouched.
        assertFalse(MissionManager.isCompleted(mission(5)));
        MissionManager.claimReward(mission(4));
        assertEquals(10, GameState.getGiftBoxAmount());

        // Owning three cars completes mission 15 however often it is reported.
        GameState.getCarByIndex(1).setUnlocked(true);
        // Progress for mission 15 follows the cars owned, not the number of reports: three reports
        // before car 2 is unlocked leave it open, and one report after it reaches 3.
        MissionManager.completeMission(15);
        MissionManager.completeMission(15);
        MissionManager.completeMission(15);
        assertFalse(MissionManager.isCompleted(mission(15)));
        GameState.getCarByIndex(2).setUnlocked(true);
        MissionManager.completeMission(15);
        assertEquals(3, MissionManager.getProgress(mission(15)));
        assertTrue(MissionManager.isCompleted(mission(15)));
    }
}
