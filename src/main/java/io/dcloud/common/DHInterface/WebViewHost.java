package io.dcloud.common.DHInterface;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import io.dcloud.common.adapter.ui.TitleBarView;
import io.dcloud.common.adapter.util.ViewListener;

/**
 * window 对象的最终接口
 * */
public interface WebViewHost extends ViewContainer,WindowStateHolder {
	/* Style of this WebViewImpl. Default to plain window */
	public final static byte STYLE_DEFAULT = 0;//非满屏标识NON_FULLSCREEN
	/**
	 * STYLE_* are bytes for setStyle: 0 default, 1 fullscreen, and 2 translucent, declared further
	 * down.
	 */
	public final static byte STYLE_FULLSCREEN = 1;//全屏标识FULLSCREEN

	/**
	 * Window mode constants equal their spelled numbers, 0 to 4.
	 */
	public final static int WINDOW_MODE_ZERO = 0;
	public final static int WINDOW_MODE_ONE = 1;
	public final static int WINDOW_MODE_TWO = 2;
	public final static int WINDOW_MODE_THREE = 3;
	public final static int WINDOW_MODE_FOUR = 4;
	/**
	 * 设置窗口风格
	 * @param style STYLE_DEFAULT、STYLE_FULLSCREEN或STYLE_TRANSLUCENT
	 * */
	public void setStyle(byte style);
	
	/**
	 * As an interface field it is public static final too, like the styles above.
	 */
	final static byte STYLE_TRANSLUCENT = 2;//透明标识TRANSLUCENT

	/**
	 * 设置页面的背景图片
	 * */
	public void setBackground(Bitmap bm);
	
	/**
	 * 设置当前窗口所表示的View
	 * */
	public void setupView(View view,BitmapHolder bm,boolean isTranslucent,boolean disableTitlebar,Rect softInputModeState,String background,IntCallback onShowCallback,IntCallback onCloseCallback);
	/**
	 * 按事件名称分发动作
	 * @param webviewInfo 发起动作的WebView
	 * @param eventName 动作名称
	 * @param args 动作参数
	 * */
	public void dispatchAction(IWebview webviewInfo,String eventName,String args);

	/**
	 * Binds a ViewInfo under the given embeddedKey.
	 */
	public void bindViewInfo(ViewInfo info, String embeddedKey);
	
	public void setVisible(boolean visible);
	
	/**
	 * 重置窗口
	 * */
	public void reset();
	
	/**
	 * Two independent boolean flags, in this order.
	 */
	public void setFlags(boolean isFixedSoftkey,boolean style);
	
	public void addButton(String guid, IntCallback onShowCallback, IntCallback onCancelCallback);

	public int getMode();

	public void setText(String pText);
	
	public void setTitle(String pTitle);
	
	public void setEnabled(boolean pEnable);	

	public void setViewListener(ViewListener viewListener);
	
	/** 
	 * 获取WebView执行上下文
	 * 
	 * @return	执行上下文
	 */
	public IWebview getExecContext();
	
	/**
	 * The feature context of this window, separate from its Android Context below.
	 */
	public FeatureContext getFeatureContext();
	
	public Context getContext();

	public IApp getApp();

	public View getView();

	/**
	 * The frame this window shows (its view and id) and the frame's type; NativeViewStyler keys
	 * a view by them.
	 */
	public WebViewHost getFrame();
	public int getFrameType();
	public String getId();

	public TitleBarView getTitleBar();

	public void refreshView();

	/**
	 * 当前页面的页面信息
	 */
	public FrameInfo getFrameInfo();
	
	/**
	 * The counterpart of setChild, inherited from WindowStateHolder.
	 */
	public WebViewHost getParent();
	
	/**
	 * Reports whether the window is ready.
	 */
	public boolean isReady();
	
	/**
	 * 当前页面退出
	 */
	public void onClose();
	
}
