/*
 * Tracks a window's lifecycle state as a byte, from STATE_CREATED (0) to STATE_DESTROYED (5). It
 * offers create, start, pause and destroy transitions, named callbacks that can be added and
 * removed, and a child WebViewHost.
 */
package io.dcloud.common.DHInterface;

/**
 * 主要管理窗口的状态信息
 * */
public interface WindowStateHolder {
	//窗口的状态定义
	public final static byte STATE_CREATED = 0;
	public final static byte STATE_STARTED = 1;
	public final static byte STATE_RESUMED = 2;
	public final static byte STATE_PAUSED =3;
	public final static byte STATE_STOPPED = 4;
	public final static byte STATE_DESTROYED = 5;
	
	public void destroy();
	public void pause();
	public void start();
	public void create();
	
	public void addCallback(NamedCallback callback);

	public void setChild(WebViewHost nwvImpl);

	public void removeCallback(NamedCallback stateChangeCallback);

	public byte getState();
}
