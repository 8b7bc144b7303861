/*
 * Callback interface with one no-argument method each for close and open clicks.
 */
package io.dcloud.app.utils;

public interface PanelToggleListener {
	void onCloseClick();

	void onOpenClick();
}
