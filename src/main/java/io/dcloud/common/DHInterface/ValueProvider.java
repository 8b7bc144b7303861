/*
 * Looks up a value by key, with an extra argument for the lookup.
 */
package io.dcloud.common.DHInterface;

/**
 * 获取指定Key的值的接口
 * */
public interface ValueProvider{
	public Object getValue(String key, Object extraArgs);
}
