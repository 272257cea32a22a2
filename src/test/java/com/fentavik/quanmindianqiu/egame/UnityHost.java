package com.fentavik.quanmindianqiu.egame;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * The start: plays the Unity game's part. Launches MainActivity, then calls its public methods by
 * name as the game's scripts do, from the system property "calls"
 * (e.g. "buyProduct 1; UpLoadPaiHangbang Lions 120; ShowPaiHangbang").
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {

	@Test
	public void play() throws Exception {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		for (String call : System.getProperty("calls", "").split(";")) {
			String[] words = call.trim().split("\\s+");
			if (words[0].isEmpty()) {
				continue;
			}
			Object[] args = Arrays.copyOfRange(words, 1, words.length);
			String answer = "no such call";
			for (Method method : MainActivity.class.getMethods()) {
				if (method.getName().equals(words[0]) && method.getParameterCount() == args.length) {
					answer = String.valueOf(method.invoke(MainActivity.GetInstance(), args));
				}
			}
			System.out.println("Unity: " + call.trim() + " -> " + answer);
			shadowOf(Looper.getMainLooper()).idle();
		}
		controller.pause().stop().destroy();
	}
}
