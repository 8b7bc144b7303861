package io.dcloud.common.DHInterface;

import android.view.ViewGroup;

import io.dcloud.common.adapter.ui.BaseView;

public interface ViewContainer {
	/**
	 * addView takes no layout params; use addViewWithParams to supply them.
	 */
	public void addView(BaseView child);
	public void refresh();
	public void addViewWithParams(BaseView nwv, ViewGroup.LayoutParams nwvLayoutParam);
	
	/**
	 * 移除一个View
	 * */
	public void removeView(BaseView subViewWrapper);
}
