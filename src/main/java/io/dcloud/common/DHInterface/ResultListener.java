/*
 * Receives a feature's result as a status code and a string value.
 */
package io.dcloud.common.DHInterface;

/**
 * 获取Feature返回的值的基本接口
 * */
public interface ResultListener {
	public void onResult(int statCode,String resultValue);
}
