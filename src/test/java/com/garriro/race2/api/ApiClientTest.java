/*
 * Calls the game's server paths against a StandInServer started fresh for each test, which also
 * points the base address at it. The first test lets MainActivity start its timed sync. It then
 * checks what came back: the help number in the game config, DiaConfig.count, the sign data and
 * the user id the server assigned. The second test stops the server first, so the request finds
 * nothing listening.
 */
package com.garriro.race2.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garriro.race2.ApiException;
import com.garriro.race2.GameApplication;
import com.garriro.race2.config.DiaConfig;
import com.garriro.race2.data.DeviceStore;
import com.garriro.race2.data.GameState;
import com.garriro.race2.game.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The server calls the game makes, against the stand-in server (stubs/server) on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
	private GameApplication app;
	private StandInServer server;

	@Before
	public void setUp() throws Exception {
		app = (GameApplication) RuntimeEnvironment.getApplication();
		server = StandInServer.start();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void raceLeftForAMomentSyncsConfigAndScore() throws Exception {
		// On wifi (net type 4) the sync is not held back by the 5-minute interval.
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// With the user id emptied, the id read back at the end can only be the one the sync got
		// from the server.
		GameState.setUserId("");

		// The race pausing starts the timed sync.
		Robolectric.buildActivity(MainActivity.class).setup().pause();

		// The sync runs off the test thread, so the test polls the score file for a line starting
		// with the new id for up to 10 s.
		server.waitForLine("scores.txt", "1000001 ");
		assertEquals("400-000-0000", GameState.getGameConfig().getHelpTel());
		assertEquals(3, DiaConfig.count);
		assertEquals("1", DeviceStore.getInstance(app).getSignData());
		assertEquals("1000001", GameState.getUserIdText());
	}

	@Test
	public void unreachableServerFailsAfterRetries() {
		// Stopping before the call leaves nothing listening, so redeemCode must end in
		// ApiException; fail() catches a normal return.
		server.stop();
		try {
			ApiClient.redeemCode(app, "RACE2026");
			fail();
		} catch (ApiException expected) {
		}
	}
}
