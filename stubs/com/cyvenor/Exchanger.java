// Stand-in for the Exchanger ad SDK: no network and no ad drawn; it tells each screen's listener what happens.
package com.cyvenor;

import android.app.Activity;

public class Exchanger {
	private static boolean started;
	private static final Screen FULL_SCREEN = new Screen(), FINISH_SCREEN = new Screen(), PRELUDE = new Screen();

	public static void start(Activity activity, String appId, int appType, boolean testMode) {
		started = appId != null && !appId.isEmpty();
	}

	public static void showFullScreen(Activity activity, ExchangerListener listener, boolean isSkipWaitingScreen) {
		FULL_SCREEN.show(activity, listener, isSkipWaitingScreen, started ? 0 : 1);
	}

	public static void dismissFullScreen() {
		FULL_SCREEN.dismiss();
	}

	public static void showFinishScreen(Activity activity, ExchangerListener listener, boolean isSkipWaitingScreen) {
		FINISH_SCREEN.show(activity, listener, isSkipWaitingScreen, started ? 0 : 1);
	}

	public static void dismissFinishScreen() {
		FINISH_SCREEN.dismiss();
	}

	public static void showPrelude(Activity activity, ExchangerListener listener, ExchangerPreludeConfig config) {
		PRELUDE.show(activity, listener, true, !started ? 1 : config == null ? 2 : 0);
	}

	public static void dismissPrelude() {
		PRELUDE.dismiss();
	}

	private static class Screen {
		private Activity activity;
		private ExchangerListener listener;
		private boolean showing;

		// unableState 0: the screen can be shown.
		void show(Activity activity, ExchangerListener listener, boolean isSkipWaitingScreen, int unableState) {
			if (unableState != 0) {
				if (listener != null) listener.onShowNotPossible(activity, unableState);
				return;
			}
			this.activity = activity;
			this.listener = listener;
			showing = true;
			if (listener == null) return;
			if (!isSkipWaitingScreen) listener.onStartWaiting(activity);
			listener.onShow(activity);
		}

		void dismiss() {
			if (showing && listener != null) listener.onDismiss(activity, 0);
			showing = false;
		}
	}
}
