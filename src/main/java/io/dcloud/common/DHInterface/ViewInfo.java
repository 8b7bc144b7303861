/*
 * Describes one view by its size, index, name and title and its selected, enabled and shown flags,
 * and exports it as JSON. It also lets callers set visibility, locking and clickability, or reach
 * the View itself.
 */
package io.dcloud.common.DHInterface;

import android.view.View;

import org.json.JSONObject;

/**
 * 描述一个View的信息
 * */
public interface ViewInfo {
	/**
	 * 当前控件的宽度
	 * */
	public int getWidth();
	public int getHeight();
	
	public int getIndex();
	public String getName();
	public String getTitle();
	
	public boolean isSelected();
	
	public boolean isEnabled();
	public boolean isShown();
	
	public JSONObject toJson();
	
	public void setVisibility(int pValue);
	
	public void setLocked(boolean pValue);
	
	public View getView();

	public void setClickable(boolean b);

}
