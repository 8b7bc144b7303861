package io.dcloud.common.DHInterface;

import org.json.JSONArray;

/**
 * 页面JS调用Native的执行接口
 */
public interface JsExecutor {
	/**
	 * 执行JS返回结果
	 * @param pService Feature名字;
	 * @param pAction Feature方法名字;
	 * @param pArgs Feature方法参数;
	 * @deprecated 
	 */
	@Deprecated
	public String exec(String pService, String pAction, String pArgs);
	
	/**
	 * Unlike the deprecated exec, arguments arrive as a JSONArray and the target is named by
	 * class.
	 */
	public String runAction(String className,String action,JSONArray jsonArgs);
	
	/**
	 * 模拟prompt
	 */
	public String prompt(String pInfo, String pPrompt);
	/**
	 * 强制停止执行
	 */
	public void forceStop(String info);
}
