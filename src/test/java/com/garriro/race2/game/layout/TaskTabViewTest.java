/*
 * Builds a TaskTabView inside a bare Activity, with a list that collects every result the view
 * reports, and checks one daily mission row before and after the mission is finished. Completions
 * are recorded through MissionManager once before the view is built and twice after it, and
 * notifyDataSetChanged makes the list rebind between the two checks. The award is then claimed
 * twice; only the first claim may pay out and report a result.
 */
package com.garriro.race2.game.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garriro.race2.data.GameState;
import com.garriro.race2.data.MissionManager;
import com.garriro.race2.game.GameCallback;
import com.garriro.race2.model.Mission;
import com.garriro.race2.util.ClickGuard;
import com.xdsw.threeDs7sc.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * The task tab as the garage builds it (TaskFragment: a TaskTabView with its result listener
 * and sound callback): a daily row shows the mission's progress, and its get-award button credits
 * the reward once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class TaskTabViewTest {

	/**
	 * Id of the daily mission that the test completes; find() must locate it in the view's
	 * dailyTasks, or the test fails.
	 */
	private static final int FINISH_THREE_RACES = 23;

	@Test
	public void dailyRowShowsProgressAndClaimsOnce() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final List<Integer> results = new ArrayList<Integer>();
		// One completion before the view exists, so the first bind shows 1/3 and hides the award
		// button. Two more later bring the row to 3/3.
		MissionManager.completeMission(FINISH_THREE_RACES);
		TaskTabView view = new TaskTabView(activity, results::add, new GameCallback(activity));
		activity.setContentView(view);
		shadowOf(Looper.getMainLooper()).idle();

		ListView list = (ListView) view.findViewById(R.id.listDailyTask);
		int position = view.dailyTasks.indexOf(find(view.dailyTasks, FINISH_THREE_RACES));
		// ListView children cover only laid-out rows, so the adapter position becomes a child
		// index by subtracting the first visible position. This requires the row to be on screen.
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		assertEquals("1/3", ((TextView) row.findViewById(R.id.tvDailyTaskRate)).getText().toString());
		assertEquals(View.GONE, row.findViewById(R.id.imgDailyTaskDone).getVisibility());

		MissionManager.completeMission(FINISH_THREE_RACES);
		MissionManager.completeMission(FINISH_THREE_RACES);
		// The completions came after the row was bound, so the adapter is told its data changed
		// and the looper is idled to rebind. The row is then fetched again because its view may
		// have been rebuilt.
		view.dailyAdapter.notifyDataSetChanged();
		shadowOf(Looper.getMainLooper()).idle();
		row = list.getChildAt(position - list.getFirstVisiblePosition());
		assertEquals("3/3", ((TextView) row.findViewById(R.id.tvDailyTaskRate)).getText().toString());
		View getAward = row.findViewById(R.id.imgDailyTaskDone);
		assertEquals(View.VISIBLE, getAward.getVisibility());

		long coins = GameState.getCoinAmount();
		// ClickGuard's last tap is static and may be an earlier test's: a tap now, then an idle past
		// its interval, and no earlier tap can swallow this one.
		ClickGuard.isFastClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(getAward.performClick());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(coins + 30000, GameState.getCoinAmount());
		// results gets one entry per result the view reports, so a size of one means the claim was
		// reported exactly once.
		assertEquals(1, results.size());

		// A second tap, well after the click guard's interval, gives nothing more.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		row = list.getChildAt(position - list.getFirstVisiblePosition());
		row.findViewById(R.id.imgDailyTaskDone).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(coins + 30000, GameState.getCoinAmount());
	}

	/**
	 * Throws AssertionError so that a missing mission fails with its id, instead of indexOf
	 * returning -1 and a wrong row being read.
	 */
	private static Mission find(List tasks, int id) {
		for (Object o : tasks) {
			if (((Mission) o).getId() == id) {
				return (Mission) o;
			}
		}
		throw new AssertionError("no mission " + id);
	}
}
