/*
 * Defines OK, error and cancel result codes and an int code-mapping hook.
 */
package io.dcloud.common.DHInterface;

/**
 * 结果码及其映射
 * */
interface CodeMapper {
	int CODE_OK = 0;
	int CODE_ERROR = 1;
	int CODE_CANCEL = 2;

	int mapCode(int code);
}
