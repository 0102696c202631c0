/*
 * Starts a fresh StandInServer before the test and stops it after, so TextBuilder.baseUrl points
 * at a new copy of its data on every run. The test opens the shop through
 * ShopActivityTest.openFromHub and switches to the code tab. It then submits the same code twice
 * through redeem, checking balances and the server's report file between the two.
 */
package com.garriro.race2.activity;

import android.os.Looper;

import com.garriro.race2.api.StandInServer;
import com.garriro.race2.data.GameState;
import com.xdsw.threeDs7sc.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A redeem code typed in the shop (opened from the hub) is checked by the server stand-in: its
 * awards are credited once, and the same code a second time is refused with the server's text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ShopRedeemCodeTest {
	private StandInServer server;

	@Before
	public void setUp() throws Exception {
		server = StandInServer.start();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void codeCreditsOnceThenIsRefused() throws Exception {
		ShopActivity activity = ShopActivityTest.openFromHub();
		activity.findViewById(R.id.shop_tab_three).performClick();
		long coins = GameState.getCoinAmount();
		int rockets = GameState.getRocketCount();

		redeem(activity, "RACE2026");
		assertEquals(coins + 5000, GameState.getCoinAmount());
		assertEquals(rockets + 3, GameState.getRocketCount());
		// The server appends a verify line to reports.txt; waitForLine polls for it and fails
		// after 10 s.
		server.waitForLine("reports.txt", "verify c1 RACE2026 true");

		redeem(activity, "RACE2026");
		assertEquals("This code has already been used", ShadowToast.getTextOfLatestToast());
		// The refused second try leaves coins exactly where the first credit put them.
		assertEquals(coins + 5000, GameState.getCoinAmount());
	}

	private static void redeem(ShopActivity activity, String code) throws InterruptedException {
		// Idling first lets the click guard's interval pass since the previous submit, which would
		// otherwise swallow this click.
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		activity.viewHolder.codeInput.setText(code);
		activity.viewHolder.submitButton.performClick();
		// The check runs on exchangeThread; joining it for up to 10 s and then idling the looper
		// runs whatever it posted back to the main thread, such as the credit or the toast.
		activity.exchangeThread.join(10000);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
