/*
 * Lets a page control its hosting app: start, open, restore and finish it, check permissions, read
 * and write properties and preferences, show messages, notifications and shortcuts, swap the
 * content view, and register broadcast receivers through ReceiverCallback objects rather than raw
 * receivers.
 */
package io.dcloud.common.DHInterface;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.FrameLayout;

import io.dcloud.feature.internal.receiver.ReceiverCallback;

/**
 *页面启动App服务;
 *主要是提供页面对App的服务，可以简单的理解为提供接口给页面实现对App的控制操作
 * */
public interface AppWindowHost {
	public void setWebViewIntoPreloadView(View webView);
	public FrameLayout getContainer();
	public void destroyApp();
	/**
	 * Takes both a permission code and an event code and reports the outcome as a boolean.
	 */
	public boolean checkPermission(String pemissionCode, String eventCode);
	public void finishApp();
	public void onRestore();
	public boolean isActive();
	public void startApp(IApp parent, String args, String appId, String appPath);
	public Context getContext();
	/**
	 *打开另一个页面;
	 * */
    public void openPage(String args) ;	

    /**
     * There are two write paths: setProperty for string values and putProperty for any Object;
     * getProperty takes a fallback value as its second argument.
     */
    public void setProperty(String key,String value);
	public boolean hasProperty(String key, String value);
	public String getProperty(String key, String defaultValue);
	public void putProperty(String key, Object value);
	public void removeProperty(String key);
	public void setPreference(String key, String value);
	public void showMessage(String content);
	public void showNotification(String ringticker, int flags, int drawable_small, String title);
	public void addShortcut(String title, String image, String href, int code, String pkgName, String className);
	public void setViewAsContentView(View root_interface);
	
	/**
	 * 注册一个执行体
	 * */
	public Intent registerReceiver(ReceiverCallback clientReceiver,IntentFilter iFilter);
	
	/**
	 * 取消指定已经注册的执行体
	 * */
	public void unregisterReceiver(ReceiverCallback clientReceiver);
}
