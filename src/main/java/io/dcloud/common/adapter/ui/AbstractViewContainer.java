/*
 * A BaseView that holds child BaseViews, mirroring each one into the native ViewGroup held in
 * mViewGroup and keeping the children list in matching order. Every add goes through addViewAt,
 * which first detaches the view from any earlier parent. Removal, refresh and destroy keep
 * hasOverlayChild in step with whether a MarkerInterface child is present. Visibility,
 * interactivity, update dispatch and destruction pass down to every child, and frontViews lists
 * views that bringFrontViewsToFront raises on demand.
 */
package io.dcloud.common.adapter.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import io.dcloud.common.DHInterface.MarkerInterface;
import io.dcloud.common.DHInterface.ViewContainer;
import io.dcloud.common.DHInterface.ViewInfo;

import java.util.ArrayList;

public abstract class AbstractViewContainer extends BaseView implements ViewContainer{
	public ArrayList<BaseView> children = null;
	
	/**
	 * True while at least one direct child implements MarkerInterface; set on add, rescanned on
	 * removal, and reset by refresh and destroyChildren.
	 */
	private boolean hasOverlayChild = false;
	public ArrayList<ViewInfo> frontViews = null;
	protected AbstractViewContainer(Context pContext) {
		super(pContext);
		children =  new ArrayList<BaseView>(1);
	}
	
	//判断自身是否添加过MarkerInterface类型的子view，否则取第一个子容器的结果
	public boolean hasOverlay(){
		// The descent only happens when no direct marker child exists, and at each level it
		// follows just the first nested container it finds.
		if(!this.hasOverlayChild){
			for(BaseView v : children){
				if(v instanceof AbstractViewContainer ){
					return ((AbstractViewContainer)v).hasOverlay();
				}
			}
		}
		return this.hasOverlayChild;
	}

	public void addFrontView(ViewInfo pViewInfo) {
		if(frontViews==null){
			frontViews = new ArrayList<ViewInfo>();
		}
		if(pViewInfo!=null&&!frontViews.contains(pViewInfo)){
			frontViews.add(pViewInfo);
		}
	}

	public void removeFrontView(ViewInfo pViewInfo) {
		if(frontViews!=null&&frontViews.contains(pViewInfo)){
			frontViews.remove(pViewInfo);
		}
	}
	
	public void bringFrontViewsToFront(){
		if(frontViews!=null){
			for(ViewInfo info:frontViews){
				// Views with no parent are skipped, since bringToFront reorders a view within its
				// parent.
				if(info.getView()!=null && info.getView().getParent()!=null){
					info.getView().bringToFront();
				}
			}
		}
	}
	
	public ViewGroup getViewGroup() {
		return (ViewGroup) mViewGroup;
	}
	@Override
	public void addViewWithParams(BaseView pView, ViewGroup.LayoutParams params) {
		 addViewAt(pView,-1,params);
	}
	@Override 
	public void addView(BaseView pView) {
		addViewAt(pView,-1);
	}
	
	public void addViewAt(BaseView pView, int index, ViewGroup.LayoutParams params) {
		if( pView instanceof  MarkerInterface ){
			hasOverlayChild = true;
		}
		if( mViewGroup instanceof ViewGroup ){
			
			View view = pView.getMainView();
			ViewParent lastParent = view.getParent();
			if(lastParent != null){
				// 如果已有父view，则先从原父view移除此view
				((ViewGroup)lastParent).removeView(view);
				// Dropping the old entry first keeps a view that is re-added to this same
				// container from appearing twice in children.
				children.remove(pView);
			}
			
				((ViewGroup)mViewGroup).addView(view, index, params);
				int insertIndex = -1;
				// Negative or out-of-range indexes append to the list: with 3 children, index -1
				// or 7 both insert at position 3.
				if(index<0||index>children.size()){
					insertIndex = children.size();
				}else{
					insertIndex = index;
				}
				children.add(insertIndex, pView);
		}
	}
	
	
	public void addViewAt(BaseView pView, int index) {
		// A view without layout params is added with MATCH_PARENT for both width and height.
		ViewGroup.LayoutParams lp = pView.getMainView().getLayoutParams();
		addViewAt(pView, index, lp==null?new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT):lp);
	}

	@Override
	protected void dispatchUpdate() {
		super.dispatchUpdate();
		for(BaseView bv : children){
			bv.dispatchUpdate();
		}	
	}
	@Override
	public void removeView(BaseView pView) {
		if( pView instanceof  MarkerInterface  ){
			// The flag is recomputed from the remaining children, excluding the leaving one, so
			// removing one of two markers keeps it true.
			hasOverlayChild = false;
			for(BaseView v : children){
				if(v != pView && v instanceof MarkerInterface){
					hasOverlayChild = true;
					break;
				}
			}
		}
		if( mViewGroup!=null ){
			((ViewGroup)mViewGroup).removeView(pView.getMainView());
			children.remove(pView);
		}
	}
	
	@Override
	public void refresh() {
		if( mViewGroup !=null){
			((ViewGroup)mViewGroup).removeAllViews();
			destroyChildren();
		}
		hasOverlayChild = false;
	}
	public ArrayList<BaseView> getChildren() {
		return children;
	}
	
	@Override
	public void setVisible(boolean pVisible) {
		super.setVisible(pVisible);
		if( children!=null ){
			for(BaseView view : children){
				view.setVisible(pVisible);
			}
		}
	}

	@Override
	public void setInteractive(boolean pInteractive) {
		super.setInteractive(pInteractive);
		if( children!=null ){
			for(BaseView view : children){
				view.setInteractive(pInteractive);
			}
		}	
	}

	@Override
	public boolean needsRefresh() {
		boolean pRefresh = super.needsRefresh();
		if( children!=null ){
			for(BaseView view : children){
				// With |= there is no short circuit, so every child is still asked, and any single
				// true makes the container report true.
				pRefresh |= view.needsRefresh();
			}
		}
		return pRefresh;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		destroyChildren();
		
	}

	public void destroyChildren(){
		// Native views are detached before each child's onDestroy runs and the list is cleared.
		if( mViewGroup instanceof ViewGroup && mViewGroup!=null){
			((ViewGroup)mViewGroup).removeAllViews();
		}
		if( children!=null ){
			for(BaseView view : children){
				view.onDestroy();
			}
			children.clear();
		}
		hasOverlayChild = false;
	}
	
	
}
