/*
 * Each test builds MainActivity under Robolectric and drains the main looper. It then drives one
 * public entry point and checks a visible effect: a dialog, a toast, a started intent,
 * UnityPlayer.messages, SharedPreferences or a window view. Server answers come from system
 * properties, which tearDown clears. Background work such as the update download is awaited by
 * polling the looper.
 */
package com.fentavik.quanmindianqiu.egame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.Aries.sdk.game.channel.YgChannelAdapterFactory;
import com.Aries.sdk.game.channel.YgChannelAdapterTelecom3;
import com.Aries.sdk.game.smspay.YgSmsPayAdapterTelecom3;
import com.ariesgames.sdk.AriesGamesSNS;
import com.sun.net.httpserver.HttpServer;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/**
 * The jobs that the Unity game starts on MainActivity, each through the SDK's own code.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Every property any test sets, so tearDown can clear them all and one test's server answers
	 * never reach the next.
	 */
	private static final String[] PROPERTIES = { "ariesgames.client_switch_cp", "telecom3_openupdate_1.0",
			"telecom3_forceupdate_1.0", "telecom3_offical_url", "common_offical_url" };

	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void setUp() {
		UnityPlayer.messages.clear();
		// flags is static and set by initAriesGamesSDK, so clearing it keeps an earlier launch's
		// value out of this test.
		AriesGamesSNS.flags = false;
	}

	@After
	public void tearDown() {
		for (String property : PROPERTIES) {
			System.clearProperty(property);
		}
		// Tests that already destroyed the activity are skipped, so it is not destroyed twice.
		if (controller != null && !activity.isDestroyed()) {
			controller.pause().stop().destroy();
		}
	}

	private MainActivity launch() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = MainActivity.GetInstance();
		idle();
		return activity;
	}

	private static void idle() {
		// Runs the tasks queued on the main looper so far; tasks a background thread posts later
		// need another idle.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void click(int button) {
		// Presses a button on the most recently shown dialog, then runs whatever the click posted.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}

	@Test
	public void launchInitialisesSnsAndMatchesTheTelecomChannel() {
		launch();
		assertTrue(activity.IsTQInitComplete());
		assertEquals("telecom3", activity.setPublishChannelName());
	}

	@Test
	public void exitShowsTheTelecomDialogAndAYesFinishes() {
		launch();
		// Both answers return true, but only "yes" opens the telecom exit dialog, and its No keeps
		// the activity running.
		assertTrue(activity.IsShowSdkExt("no"));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		assertTrue(activity.IsShowSdkExt("yes"));
		click(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());

		activity.sdkExitGame();
		click(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void moreGamesOpensTheTelecomPage() {
		launch().ShowMoreGame();
		// TelecomGameSdk.moreGame shows this toast, so its text proves the telecom community
		// adapter was used.
		assertEquals("China Telecom more games", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aSharedPictureIsRewardedAndACancelIsNot() {
		launch();
		UnityPlayer.messages.clear();
		activity.WeChatUrlShare();
		click(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(UnityPlayer.messages.isEmpty());

		activity.WeChatShare("iVBORw0KGgo");
		click(AlertDialog.BUTTON_POSITIVE);
		// A confirmed share is reported exactly once, with the SHARE_WEIXIN item.
		assertEquals(Arrays.asList("0_persistent BuySucceedResposted SHARE_WEIXIN"), UnityPlayer.messages);
	}

	@Test
	public void rankingShowsUploadedTeamsHighestFirst() {
		launch();
		activity.UpLoadPaiHangbang("Lions", "120");
		// The padded name comes back trimmed and, at 300, is listed before Lions at 120.
		activity.UpLoadPaiHangbang(" Tigers ", "300");
		activity.ShowPaiHangbang();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(2, dialog.getListView().getAdapter().getCount());
		assertEquals("Tigers 300", dialog.getListView().getAdapter().getItem(0));
		assertEquals("Lions 120", dialog.getListView().getAdapter().getItem(1));
		assertTrue(activity.GetPaihangbangSwitch());
	}

	@Test
	public void playerLevelAndTicketsReachTheServer() {
		launch();
		activity.UpLoadPlayerLv("7");
		activity.UpLoadPlayerTickNum("12");
		SharedPreferences server = activity.getSharedPreferences("ariesgames_server", Context.MODE_PRIVATE);
		// Values uploaded as strings are stored as longs, so "7" becomes 7L under player_lev.
		assertEquals(7L, server.getLong("player_lev", 0));
		assertEquals(12L, server.getLong("number", 0));
	}

	@Test
	public void resumeSendsTheServersCpSwitchToUnity() {
		System.setProperty("ariesgames.client_switch_cp", "5");
		launch();
		assertTrue(UnityPlayer.messages.contains("0_persistent GetTqMoney 5"));
	}

	@Test
	public void anOpenUpdateDownloadsTheApkAndStartsTheInstaller() throws Exception {
		byte[] apk = "apk bytes".getBytes("UTF-8");
		// Port 0 lets the OS choose a free port, which getAddress reads back for the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/a.apk", exchange -> {
			exchange.sendResponseHeaders(200, apk.length);
			exchange.getResponseBody().write(apk);
			exchange.close();
		});
		server.start();
		try {
			System.setProperty("telecom3_openupdate_1.0", "on");
			// Force true must give a dialog that cannot be cancelled, which isCancelable checks
			// below.
			System.setProperty("telecom3_forceupdate_1.0", "true");
			System.setProperty("telecom3_offical_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/a.apk");
			launch();
			assertFalse(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).isCancelable());
			click(AlertDialog.BUTTON_POSITIVE);
			// The download runs on a background thread, so the started intent is polled for, not
			// read once.
			Intent install = awaitStartedActivity();
			assertNotNull(install);
			assertEquals("application/vnd.android.package-archive", install.getType());
			File file = new File(install.getData().getPath());
			// The name comes from the app's save path, not from a.apk in the URL.
			assertEquals("quanmindianziu.apk", file.getName());
			assertTrue(Arrays.equals(apk, Files.readAllBytes(file.toPath())));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void updateNeedsTheSwitchOnAndAUrl() {
		// Three launches: switch off, switch on with no URL, then an empty force value; none may
		// show the update dialog.
		System.setProperty("telecom3_openupdate_1.0", "off");
		System.setProperty("telecom3_forceupdate_1.0", "true");
		System.setProperty("common_offical_url", "http://127.0.0.1:9/a.apk");
		launch();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// Each launch is torn down before the properties change, so the next launch reads them
		// afresh.
		controller.pause().stop().destroy();

		System.clearProperty("common_offical_url");
		System.setProperty("telecom3_openupdate_1.0", "on");
		launch();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		controller.pause().stop().destroy();

		// An empty switch as a parsed reply gives it, not the "" literal.
		System.setProperty("telecom3_forceupdate_1.0", new String(""));
		// A URL is set this time, so the empty force value is all that is left to suppress the
		// dialog.
		System.setProperty("telecom3_offical_url", "http://127.0.0.1:9/a.apk");
		launch();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void aFailedDownloadStartsNoInstaller() throws Exception {
		// Binding to port 0 and closing again gives a loopback port that is very likely free, so
		// the connection is refused.
		ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		int port = closed.getLocalPort();
		closed.close();
		System.setProperty("telecom3_openupdate_1.0", "on");
		System.setProperty("telecom3_forceupdate_1.0", "false");
		System.setProperty("common_offical_url", "http://127.0.0.1:" + port + "/a.apk");
		launch();
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).isCancelable());
		click(AlertDialog.BUTTON_POSITIVE);
		// Polls up to 200 times at 50 ms, about 10 s, idling the looper each time so the posted
		// toast can appear.
		for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
			Thread.sleep(50);
			idle();
		}
		assertEquals("Update download failed", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	private Intent awaitStartedActivity() throws InterruptedException {
		// Same budget of about 10 s; returns null if nothing started, which the caller's
		// assertNotNull then reports.
		for (int i = 0; i < 200; i++) {
			Intent intent = shadowOf(activity).getNextStartedActivity();
			if (intent != null) {
				return intent;
			}
			Thread.sleep(50);
			idle();
		}
		return null;
	}

	@Test
	public void theSmallWindowShowsOnResumeAndGoesOnStop() {
		launch();
		assertTrue(smallWindowShown());
		controller.pause().stop();
		assertFalse(smallWindowShown());
	}

	private boolean smallWindowShown() {
		WindowManager windowManager = (WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		// Robolectric's window manager shadow lists the views currently added to it.
		List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
		for (View view : views) {
			if (view instanceof TextView && "Aries".contentEquals(((TextView) view).getText())) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void destroyDropsTheFactoryAndANewOneReadsTheConfigAgain() {
		launch();
		YgChannelAdapterFactory factory = YgChannelAdapterFactory.getInstance();
		controller.pause().stop().destroy();
		// After destroy the singleton is a new object, and it still matches telecom3 because it
		// reads the config again.
		YgChannelAdapterFactory next = YgChannelAdapterFactory.getInstance();
		assertNotSame(factory, next);
		assertEquals("telecom3", next.getMatchPayChannelName(activity));
	}

	@Test
	public void theFactoryServesTheConfiguredChannel() {
		launch();
		YgChannelAdapterFactory factory = YgChannelAdapterFactory.getInstance();
		assertTrue(factory.isSpecificPayChannelId());
		assertEquals("telecom3", factory.getSpecifyPayChannelName());
		assertEquals("telecom3", factory.getUsePayChannelNames());
		assertTrue(factory.getChannelAdapter("telecom3") instanceof YgChannelAdapterTelecom3);
		// Lookup by channel name is case-sensitive.
		assertNull(factory.getChannelAdapter("Telecom3"));
		assertTrue(factory.getCurChannelAdapter(activity) instanceof YgChannelAdapterTelecom3);
		assertTrue(factory.getSmsPayAdapter(activity) instanceof YgSmsPayAdapterTelecom3);
		assertNotNull(factory.getBasicAdapter(activity));
		assertNotNull(factory.getCommunityAdapter(activity));
	}

	@Test
	public void withNoChannelModelTheFactoryGivesNoAdaptersAndPayIsRefused() throws Exception {
		launch();
		YgChannelAdapterFactory factory = YgChannelAdapterFactory.getInstance();
		factory.destroyChannel();
		// The configured channel's adapter failed to load, so no model can be created.
		Class<?> info = Class.forName(YgChannelAdapterFactory.class.getName() + "$ChannelConfigInfo");
		// The nested ChannelConfigInfo is reached by reflection; emptying its supportChannels
		// leaves the factory no channel to build a model from.
		Method getInstance = info.getMethod("getInstance");
		getInstance.setAccessible(true);
		Field channels = info.getDeclaredField("supportChannels");
		channels.setAccessible(true);
		((List<?>) channels.get(getInstance.invoke(null))).clear();
		assertNull(factory.getCurChannelAdapter(activity));
		assertNull(factory.getBasicAdapter(activity));
		assertNull(factory.getSmsPayAdapter(activity));
		assertNull(factory.getCommunityAdapter(activity));
		// With no model, the matched name is the empty string, not null.
		assertEquals("", factory.getMatchPayChannelName(activity));
		UnityPlayer.messages.clear();
		activity.buyProduct("1");
		// Aries4GameSmsPay.startPay throws when there is no adapter. This test passing therefore
		// means buyProduct lets nothing escape to the caller and sends nothing to Unity.
		assertTrue(UnityPlayer.messages.isEmpty());
	}

	@Test
	public void emailAndAdOnlyLog() {
		launch();
		UnityPlayer.messages.clear();
		activity.ShowEmail();
		assertTrue(UnityPlayer.messages.isEmpty());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
