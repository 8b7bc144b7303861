/*
 * Like IntCallback, but the callback type is given as a String.
 */
package io.dcloud.common.DHInterface;

public interface NamedCallback {
	public Object onCallBack(String pType, Object pArgs);
}
