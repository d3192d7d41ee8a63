package com.cyvenor;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Plays the Unity host: sets the current activity, then calls UnityWrapper as the game's scripts do.
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
	@Test
	public void play() {
		UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
		UnityWrapper.setHandlerName("Ball");
		UnityWrapper.start("example", 0, true);
		UnityWrapper.showFullScreen(true, false);
		UnityWrapper.dismissFullScreen();
		UnityWrapper.showFinishScreen(true, true);
		UnityWrapper.dismissFinishScreen();
		UnityWrapper.showPrelude(true, "{}");
		UnityWrapper.dismissPrelude();
	}
}
