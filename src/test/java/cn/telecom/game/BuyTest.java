/*
 * Each test launches MainActivity and calls buyProduct. It checks the pay code TelecomGameSdk
 * received and the messages UnityPlayer recorded. TelecomGameSdk's static paid and lastPayCode
 * outlive a test, so tearDown resets them.
 */
package cn.telecom.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.fentavik.quanmindianqiu.egame.MainActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * buyProduct through the telecom3 pay adapter to the billing stand-in, which only a test may set paid.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyTest {

	private ActivityController<MainActivity> controller;

	@After
	public void tearDown() {
		controller.pause().stop().destroy();
		TelecomGameSdk.paid = false;
		TelecomGameSdk.lastPayCode = null;
	}

	private MainActivity launch() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		// Cleared after setup so messages sent during startup do not count toward the assertions.
		UnityPlayer.messages.clear();
		return MainActivity.GetInstance();
	}

	@Test
	public void anUnpaidProductSendsNothing() {
		launch().buyProduct("2");
		assertEquals("TOOL2", TelecomGameSdk.lastPayCode);
		// TelecomGameSdk answers payFailed while unpaid, so no success message reaches Unity
		// although the pay code was sent.
		assertFalse(UnityPlayer.messages.contains("0_persistent BuySucceedResposted 2"));
	}

	@Test
	public void aPaidProductIsReportedToUnity() {
		TelecomGameSdk.paid = true;
		launch().buyProduct("1");
		assertEquals("TOOL1", TelecomGameSdk.lastPayCode);
		assertEquals("[0_persistent BuySucceedResposted 1]", UnityPlayer.messages.toString());
	}

	@Test
	public void anUnknownProductFailsWithoutAPayRequest() {
		TelecomGameSdk.paid = true;
		launch().buyProduct("99");
		// Product 99 has no pay code in the config, so the adapter fails before TelecomGameSdk is
		// called.
		assertNull(TelecomGameSdk.lastPayCode);
		assertEquals("[]", UnityPlayer.messages.toString());
	}
}
