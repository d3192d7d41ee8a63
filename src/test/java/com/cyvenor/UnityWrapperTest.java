/*
 * Checks the messages that UnityWrapper sends back to the game object. setUp gives it a
 * Robolectric activity, the handler name Ball and a started app id. It then redirects System.out,
 * where the UnityPlayer stub prints each message as one line of the form
 * gameObject.method(message). Each test compares the captured text with the exact lines it
 * expects, and tearDown restores the console.
 */
package com.cyvenor;

import static org.junit.Assert.*;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import java.io.*;
import java.nio.file.*;

import jp.co.selnovex.satbox.tableclothpull.Manifest;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class UnityWrapperTest {
	/**
	 * Kept so tearDown can put the real console back; otherwise later tests would keep printing
	 * into this test's buffer.
	 */
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream sent = new ByteArrayOutputStream();

	@Before
	public void setUp() {
		UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
		UnityWrapper.setHandlerName("Ball");
		UnityWrapper.start("app", 0, true);
		// Redirected only after start, so nothing printed during setup ends up in the captured
		// text. Autoflush pushes each println into sent before the assertions run.
		System.setOut(new PrintStream(sent, true));
	}

	@After
	public void tearDown() {
		System.setOut(stdout);
	}

	@Test
	public void callbacksGoToTheHandlerName() {
		UnityWrapper.setHandlerName("Cloth");
		UnityWrapper.showFinishScreen(true, true);
		UnityWrapper.dismissFinishScreen();
		assertEquals("Cloth.ExchangerListenerOnShow()\nCloth.ExchangerListenerOnDismiss(0)\n", sent.toString());
	}

	@Test
	public void fullScreenWaitsShowsAndDismisses() {
		UnityWrapper.showFullScreen(true, false);
		UnityWrapper.dismissFullScreen();
		UnityWrapper.showFullScreen(true, true);
		// The first show does not skip the waiting screen, so it gives OnStartWaiting and then
		// OnShow. The second show skips it, so it gives only OnShow.
		assertEquals("Ball.ExchangerListenerOnStartWaiting()\nBall.ExchangerListenerOnShow()\nBall.ExchangerListenerOnDismiss(0)\n"
				+ "Ball.ExchangerListenerOnShow()\n", sent.toString());
	}

	@Test
	public void screensCannotShowUnlessStarted() {
		// An empty app id leaves the stub unstarted, so both shows report unableState 1.
		UnityWrapper.start("", 0, true);
		UnityWrapper.showFullScreen(true, false);
		UnityWrapper.showFinishScreen(true, false);
		assertEquals("Ball.ExchangerListenerOnShowNotPossible(1)\nBall.ExchangerListenerOnShowNotPossibleOnFinish(1)\n", sent.toString());
	}

	@Test
	public void preludeShowsOnlyFromAJsonObject() {
		UnityWrapper.showPrelude(true, "{}");
		UnityWrapper.dismissPrelude();
		// "[]" is not a JSON object, so the config is null and the prelude reports 2.
		UnityWrapper.showPrelude(true, "[]");
		assertEquals("Ball.ExchangerListenerOnShow()\nBall.ExchangerListenerOnDismiss(0)\nBall.ExchangerListenerOnShowNotPossible(2)\n", sent.toString());
	}

	@Test
	public void listenerOffSendsNothing() {
		UnityWrapper.showFullScreen(false, false);
		UnityWrapper.dismissFullScreen();
		UnityWrapper.showFinishScreen(false, false);
		UnityWrapper.dismissFinishScreen();
		UnityWrapper.showPrelude(false, "{}");
		UnityWrapper.dismissPrelude();
		assertEquals("", sent.toString());
	}

	@Test
	public void platformIsUnity() {
		assertEquals("Unity", UnityWrapper.getPlatform());
	}

	@Test
	public void manifestDeclaresAndUsesTheC2dPermission() throws Exception {
		// The path is relative to the working directory, so the test must run from the module
		// root.
		String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")));
		String name = " android:name=\"" + Manifest.permission.C2D_MESSAGE + "\"";
		// This is a plain text match, so the expected text needs exactly one space and the name
		// attribute directly after the tag.
		assertTrue(manifest.contains("<permission" + name) && manifest.contains("<uses-permission" + name));
	}
}
