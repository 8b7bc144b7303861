/*
 * Drops clicks arriving within 1000 ms of the last accepted click and forwards the rest to
 * onNoDoubleClick. Rejected clicks do not restart the timer.
 */
package io.dcloud.app.utils;

import android.view.View;

import java.util.Calendar;

public abstract class ThrottledClickListener implements View.OnClickListener {

	public static final int MIN_CLICK_DELAY_TIME = 1000;

	private long lastClickTime = 0;

	@Override
	public void onClick(View view) {
		final Calendar calendar = Calendar.getInstance();
		final long currentTime = calendar.getTimeInMillis();
		// The comparison is strictly greater, so a click exactly 1000 ms after the last accepted
		// one is dropped.
		boolean isNoDouble = (currentTime - lastClickTime) > MIN_CLICK_DELAY_TIME;
		if (isNoDouble) {
			lastClickTime = currentTime;
			this.onNoDoubleClick(view);
		}
	}

	protected abstract void onNoDoubleClick(View view);
}
