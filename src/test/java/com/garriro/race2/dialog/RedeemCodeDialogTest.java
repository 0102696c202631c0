package com.garriro.race2.dialog;

import android.app.Activity;
import android.os.Looper;

import com.garriro.race2.api.StandInServer;
import com.garriro.race2.data.GameState;
import com.garriro.race2.util.ClickGuard;
import com.xdsw.threeDs7sc.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The redeem-code dialog against the server stand-in: a valid code gives its awards once, the
 * same code again is refused with the server's text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class RedeemCodeDialogTest {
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
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		long coins = GameState.getCashAmount();

		redeem(new RedeemCodeDialog(activity), "RACE2026");
		assertEquals(coins + 5000, GameState.getCashAmount());

		redeem(new RedeemCodeDialog(activity), "RACE2026");
		assertEquals("This code has already been used", ShadowToast.getTextOfLatestToast());
		assertEquals(coins + 5000, GameState.getCashAmount());
	}

	private static void redeem(RedeemCodeDialog dialog, String code) throws InterruptedException {
		// ClickGuard's last tap is static and may be an earlier test's: a tap now, then an idle past
		// its interval, and no earlier tap can swallow the button's.
		ClickGuard.isFastClick();
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		dialog.show();
		dialog.codeInput.setText(code);
		dialog.findViewById(R.id.l_alert_dialog_button_left).performClick();
		dialog.exchangeProgress.join(10000);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
