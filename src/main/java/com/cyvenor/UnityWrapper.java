/*
 * Gives Unity C# code static entry points that start the Exchanger SDK and show or dismiss its
 * full-screen, finish-screen and prelude views, always against UnityPlayer.currentActivity. When
 * the caller enables a listener, the nested listener forwards each SDK callback to Unity through
 * UnitySendMessage. Each message goes to the GameObject named by the static handlerName, so
 * setHandlerName should run before any show call that enables a listener.
 */
package com.cyvenor;

import android.app.Activity;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class UnityWrapper {

	public static final String LOG_TAG = "ExchangerSDK_Unity";
	public static final String WRAPPER_VERSION = "1.1.1";
	public static final String PLATFORM = "Unity";

	private static final String HANDLER_LISTENER_START_WAITING = "ExchangerListenerOnStartWaiting";
	private static final String HANDLER_LISTENER_SHOW_NOT_POSSIBLE = "ExchangerListenerOnShowNotPossible";
	private static final String HANDLER_LISTENER_SHOW_NOT_POSSIBLE_ON_FINISH = "ExchangerListenerOnShowNotPossibleOnFinish";
	private static final String HANDLER_LISTENER_SHOW = "ExchangerListenerOnShow";
	private static final String HANDLER_LISTENER_DISMISS = "ExchangerListenerOnDismiss";

	/**
	 * Shared by every listener instance and read when each callback fires, not when the listener
	 * is built, so a later setHandlerName call redirects callbacks for a screen that is already
	 * showing.
	 */
	private static String handlerName = "";

	// Unity側でメッセージを受け取るGameObject名を指定するメソッド。
	public static void setHandlerName(String handlerName) {
		Log.d(LOG_TAG, "call setHandlerName(" + handlerName + ")");
		UnityWrapper.handlerName = handlerName;
	}

	public static void start(String appId, int appType, boolean testMode) {
		Log.d(LOG_TAG, "call UnityWrapper.start(" + appId + ", " + appType + ", " + testMode + ")");
		Exchanger.start(UnityPlayer.currentActivity, appId, appType, testMode);
	}

	public static void showFullScreen(boolean exchangerListenerEnable, boolean isSkipWaitingScreen) {
		Log.d(LOG_TAG, "call UnityWrapper.showFullScreen(" + exchangerListenerEnable + ")");
		// Passing null when the flag is false means this screen sends no messages back to Unity.
		Exchanger.showFullScreen(
				UnityPlayer.currentActivity,
				exchangerListenerEnable ? new UnityExchangerListener(false) : null,
				isSkipWaitingScreen);
	}

	public static void dismissFullScreen() {
		Log.d(LOG_TAG, "call UnityWrapper.dismissFullScreen()");
		Exchanger.dismissFullScreen();
	}

	public static void showFinishScreen(boolean exchangerListenerEnable, boolean isSkipWaitingScreen) {
		Log.d(LOG_TAG, "call UnityWrapper.showFinishScreen(" + exchangerListenerEnable + ")");
		// The listener is built with onFinish true, so a show-not-possible callback for this
		// screen goes to the finish-specific Unity method.
		Exchanger.showFinishScreen(
				UnityPlayer.currentActivity,
				exchangerListenerEnable ? new UnityExchangerListener(true) : null,
				isSkipWaitingScreen);
	}

	public static void dismissFinishScreen() {
		Log.d(LOG_TAG, "call UnityWrapper.dismissFinishScreen()");
		Exchanger.dismissFinishScreen();
	}

	public static void showPrelude(boolean exchangerListenerEnable, String preludeConfigJson) {
		Log.d(LOG_TAG, "call UnityWrapper.showPrelude(" + exchangerListenerEnable + ", " + preludeConfigJson + ")");
		// The prelude settings arrive as a JSON string from C# and are parsed into a config object
		// before the SDK is called.
		Exchanger.showPrelude(
				UnityPlayer.currentActivity,
				exchangerListenerEnable ? new UnityExchangerListener(false) : null,
				ExchangerPreludeConfig.buildFromJSONString(preludeConfigJson));
	}

	public static void dismissPrelude() {
		Log.d(LOG_TAG, "call UnityWrapper.dismissPrelude()");
		Exchanger.dismissPrelude();
	}

	public static String getPlatform() {
		return PLATFORM;
	}

	// UnityのC#で実装しているListenerを呼び出すためのラッパークラス。
	static class UnityExchangerListener implements ExchangerListener {

		/**
		 * Chooses which Unity method receives onShowNotPossible, so the finish screen's failure
		 * can be told apart from the other screens.
		 */
		private boolean onFinish = false;

		public UnityExchangerListener(boolean onFinish) {
			this.onFinish = onFinish;
		}

		@Override
		public void onStartWaiting(Activity activity) {
			Log.d(UnityWrapper.LOG_TAG, "ExchangerListener onStartWaiting");
			UnityPlayer.UnitySendMessage(UnityWrapper.handlerName, HANDLER_LISTENER_START_WAITING, "");
		}

		@Override
		public boolean onShowNotPossible(Activity activity, int unableState) {
			Log.d(UnityWrapper.LOG_TAG, "ExchangerListener onShowNotPossible " + unableState + " onFinish ? " + this.onFinish);

			// For example, unableState 3 on a finish-screen listener sends "3" to
			// ExchangerListenerOnShowNotPossibleOnFinish, while on any other listener it goes to
			// ExchangerListenerOnShowNotPossible.
			String listener = HANDLER_LISTENER_SHOW_NOT_POSSIBLE;
			if (this.onFinish) listener = HANDLER_LISTENER_SHOW_NOT_POSSIBLE_ON_FINISH;

			UnityPlayer.UnitySendMessage(UnityWrapper.handlerName, listener, String.valueOf(unableState));
			// Returns true in every case, whatever the state or screen.
			return true;
		}

		@Override
		public void onShow(Activity activity) {
			Log.d(UnityWrapper.LOG_TAG, "ExchangerListener onShow");
			UnityPlayer.UnitySendMessage(UnityWrapper.handlerName, HANDLER_LISTENER_SHOW, "");
		}

		@Override
		public void onDismiss(Activity activity, int dismissReason) {
			Log.d(UnityWrapper.LOG_TAG, "ExchangerListener onDismiss");
			// UnitySendMessage carries only strings, so the reason code is sent as its decimal
			// text for the C# side to parse.
			UnityPlayer.UnitySendMessage(UnityWrapper.handlerName, HANDLER_LISTENER_DISMISS, String.valueOf(dismissReason));
		}
	}

}
