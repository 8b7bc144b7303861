/*
 * Creates a view object from a Context, with release as its teardown call.
 */
package io.dcloud.common.DHInterface;

import android.content.Context;

public interface ViewFactory {
	public Object createView(Context cx);
	public void release();
}
