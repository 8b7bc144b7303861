/*
 * Declares what an Activity host exposes: frame info and view factory, page title, status bar
 * height, load, state and visibility, orientation and full-screen switches, and layout info,
 * inheriting result codes from CodeMapper and page-mode constants from ModeCodes.
 */
package io.dcloud.common.DHInterface;

import android.app.Activity;

import io.dcloud.common.adapter.util.ViewLayout;

public interface ActivityHost extends CodeMapper, ModeCodes {
	public FrameInfo getFrameInfo();
	public void setFrameInfo(FrameInfo finfo);
	public ViewFactory getViewFactory();
	public void setViewFactory(ViewFactory factory);
	public void setPageTitle(String title);
	public int getStatusBarHeight();
	public boolean isLoaded();
	public void resetState();
	public void setState(int state);
	public int getState();
	public void setOrientation(int orientation);
	public Activity getActivity();
	public ViewLayout getDisplayInfo();
	public boolean isVisible();
	public void setVisible(boolean visible);
	public void setFullScreen(boolean isFullscreen);
}
