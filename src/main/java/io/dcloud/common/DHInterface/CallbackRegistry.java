/*
 * Keeps a static list of event callbacks and delivers events to them through AsyncRunner.post, so
 * each onEvent runs as a posted task rather than inside the dispatching call. A TargetedCallback
 * only receives events whose dispatch target equals its own target; a plain Callback receives
 * every non-null event whatever the target.
 */
package io.dcloud.common.DHInterface;

import java.util.ArrayList;

import io.dcloud.common.adapter.util.AsyncRunner;

/**
 * 全局回调注册中心;
 * 负责把事件分发给已注册的回调
 * */
public class CallbackRegistry {
	/**
	 * The list is shared. addListener and removeListener lock on the class, and dispatchEvent
	 * iterates over a copy taken under that same lock.
	 */
	public static ArrayList<Callback> listeners;
	static{
		listeners=new ArrayList<Callback>();
	}
	/**
	 * 添加一个需要接收事件的回调
	 * */
	public static synchronized void addListener(Callback callback){
		listeners.add(callback);
	}
	/**
	 * 删除一个需要接收事件的回调
	 * */
	public static synchronized void removeListener(Callback callback){
		listeners.remove(callback);
	}

	@Deprecated
	public static interface Callback {
		public void onEvent(Object event);
	}
	
	/**
	 * 针对指定的对象触发回调
	 * @see #addListener(Callback)
	 * */
	public static void dispatchEvent(Object target,final Object event){
		try {
			ArrayList<Callback> snapshot;
			// Because the loop runs over this copy, a callback added or removed while dispatch is
			// running affects only later dispatches.
			synchronized (CallbackRegistry.class) { snapshot = new ArrayList<Callback>(listeners); }
			for(final Callback callback : snapshot ){
				if(callback instanceof TargetedCallback)
				{
					// A null target never matches, so broadcast skips targeted callbacks; equals
					// is called on the dispatch target, not on the callback's target.
					if(target != null && target.equals(((TargetedCallback)callback).target))
					{
						//调用事件回调
						AsyncRunner.post(new AsyncRunner.AsyncTask2(){
							@Override
							public void execute(Object object) {
								((Callback)object).onEvent(event);
							}
						} , callback);
					}
				}
				else if(event!=null)
				{
					//调用事件回调
					AsyncRunner.post(new AsyncRunner.AsyncTask2(){
						@Override
						public void execute(Object object) {
							((Callback)object).onEvent(event);
						}
					} , callback);
				}
			}
		} catch (Exception e) {
			// An exception while copying or posting is printed and ends dispatch for the callbacks
			// not yet reached.
			e.printStackTrace();
		}
	}
	
	/**
	 * 发送一个广播事件，可以被通知到的callback注册监听; 此接口已经不再提倡使用，需要使用精确投放 {@link #dispatchEvent(Object, Object)}
	 * */
	@Deprecated
	public static void broadcast(final Object event){
		// With a null target only plain Callbacks are reached, and only when event is non-null.
		dispatchEvent(null,event);
	}
	
	/**
	 * 只接收指定target事件的回调
	 * */
	static public abstract class TargetedCallback implements Callback{
		/**
		 * Matched in dispatchEvent by target.equals(this.target).
		 */
		Object target;
		public TargetedCallback(Object target){
			this.target = target;
		}
		@Override
		public abstract void onEvent(Object object);
	}
}
