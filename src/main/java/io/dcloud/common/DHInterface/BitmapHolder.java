/*
 * Wraps one Bitmap that can be set, read and cleared, for passing to setupView.
 */
package io.dcloud.common.DHInterface;

import android.graphics.Bitmap;

/**
 * 包装了一个图片对象;
 * 用于 setupView;
 * */
public interface BitmapHolder {
	/**
	 * 清除图片
	 * */
	public void clear();
	public void setBitmap(Bitmap image);
	public Bitmap getBitmap();
}
