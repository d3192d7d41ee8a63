// Stand-in for the Exchanger ad SDK's listener: the callbacks that a shown or dismissed screen reports.
package com.cyvenor;

import android.app.Activity;

public interface ExchangerListener {
	void onStartWaiting(Activity activity);

	boolean onShowNotPossible(Activity activity, int unableState);

	void onShow(Activity activity);

	void onDismiss(Activity activity, int dismissReason);
}
