/*
 * A contract for handlers that consume system key events tagged with an event type.
 */
package io.dcloud;

import android.view.KeyEvent;

import io.dcloud.common.DHInterface.ISysEventListener;

public interface SysKeyListener {
	
	/**
	 * 处理按键事件
	 */
	public boolean onSysKeyEvent(ISysEventListener.SysEventType type, int keyCode ,KeyEvent event);
}
