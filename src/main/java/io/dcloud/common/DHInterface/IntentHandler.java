package io.dcloud.common.DHInterface;

import android.content.Context;
import android.content.Intent;

/**
 * 用于处理特定场景的Intent的模块
 * */
public interface IntentHandler {
	/**
	 * 处理传入的Intent
	 * */
	public void handleIntent(Context appContext,Intent intent);
}
