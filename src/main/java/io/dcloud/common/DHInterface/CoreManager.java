/*
 * Contract for the top-level manager: it reports whether it is running, receives system events
 * with their Activity, hands out feature managers by type, flag and extra arguments, and records
 * its initialized state and name. CoreStatus gives its state values and CoreListener its init-end,
 * ready and stop notifications.
 */
package io.dcloud.common.DHInterface;

import android.app.Activity;
import android.content.Context;

/**
 * 最顶级的一个Manager管理接口协议；统一的生命周期的管理； 
 * */
public interface CoreManager{

	public static interface CoreStatus{
		/**
		 * UNKNOWN is -1, so it stays apart from IDLE, RUNNING and STOPPED, which run from 0 to 2.
		 */
		public static final int UNKNOWN = -1;
		/**
		 * 空闲
		 * */
		public static final int IDLE = 0;
		/**
		 * 运行
		 * */
		public static final int RUNNING = 1;
		
		/**
		 * 停止
		 * */
		public static final int STOPPED = 2;
	}
	
	/**
	 * 返回最顶级管理Manager是否正在运行
	 * */
	public boolean isRunning();
	/**
	 * 顶级Manager的生命周期控制器
	 * */
	public boolean onSysEvent(Activity a,ISysEventListener.SysEventType event, Object extraData);
	/**
	 * 获取Feature注册的Manager
	 * */
	public Object getManager(IMgr.MgrType type, int mgrFlag, Object extraArgs);
	/**
	 * 设置初始化状态
	 * */
	public void setInitialized(boolean initCore);
	
	public Context getContext();
	
	public void setCoreName(String coreName);
	
	/**
	 * 顶级管理Manager的生命周期接口；
	 * 简单描述：已经初始化，并且可以工作，将要停止；
	 * */
	public static interface CoreListener {
		/**
		 * 初始化结束；
		 * */
		public void onCoreInitEnd(CoreManager coreManager);
		/**
		 * 已经就绪，可以使用
		 * */
		public void onCoreReady(CoreManager coreManager);
		/**
		 * 将要停止
		 * */
		public boolean onCoreStop();
	}

}
