/*
 * Adds start, stop, resume and pause hooks to ISysEventListener; onStart also receives the
 * saved-state Bundle and a string array.
 */
package io.dcloud.common.DHInterface;

import android.content.Context;
import android.os.Bundle;

/**
 * 生命周期对外接口
 */

public interface ActivityLifecycle extends ISysEventListener{
	public void onStart(Context context, Bundle savedInstanceState, String[] streams);
	public void onStop();
	public void onResume();   
	public void onPause();
}
