/*
 * A callback keyed by an int type code, taking and returning any Object.
 */
package io.dcloud.common.DHInterface;

/**
 * 以int类型区分的回调
 * */
public interface IntCallback {
	public Object onCallBack(int pType, Object pArgs);
}
