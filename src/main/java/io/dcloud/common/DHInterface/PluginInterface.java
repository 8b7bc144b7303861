package io.dcloud.common.DHInterface;

import android.app.Activity;
import android.content.Context;

/**
 * 插件接口
 */

public interface PluginInterface extends ActivityLifecycle,FeatureModule{
	/** 
	 * 初始化函数
	 * 
	 * @param pContext	上下文
	 * @param pActivity	当前Activity
	 */
	public void initDPlugin(Context pContext,Activity pActivity);
	
	/** 
	 * 获取插件当前Activity 
	 */
	public Activity getDPluginActivity();
	
	/** 
	 * 获取插件执行上下文 
	 */
	public Context getDPluginContext();
}
