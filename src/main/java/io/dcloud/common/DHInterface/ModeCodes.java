/*
 * Page mode values none, single, double and triple, numbered 0 to 3.
 */
package io.dcloud.common.DHInterface;

/**
 * 页面模式取值
 * */
 interface ModeCodes {
	int MODE_NONE = 0;

	int MODE_SINGLE = 1;

	int MODE_DOUBLE = 2;
	int MODE_TRIPLE = 3;

}
