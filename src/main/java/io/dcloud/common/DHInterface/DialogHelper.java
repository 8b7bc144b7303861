/*
 * Builds a title-less, top-anchored, full-width dialog from ResourceIds layouts and styles, then
 * fills and shows it. Call createDialog first, then showDialog to set the title, subtitle, icon
 * and two buttons; with a positive dismissTime a Timer closes it later, and the dismiss listener
 * then cancels the timer and recycles the icon.
 */
package io.dcloud.common.DHInterface;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import io.dcloud.ResourceIds;

public class DialogHelper {
	
	/**
	 * 创建并返回一个自定义样式的Dialog对象
	 */
	public static Dialog createDialog(Context context,int x,int y){
		final Dialog dialog = new Dialog(context, ResourceIds.STYLE_DIALOG);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(ResourceIds.LAYOUT_DIALOG);
		dialog.setCanceledOnTouchOutside(false);
		Window window = dialog.getWindow();
		window.setWindowAnimations(ResourceIds.STYLE_DIALOG_ANIMATION);	
		WindowManager.LayoutParams lp = window.getAttributes();
		// x and y offset the window from its TOP gravity anchor, and width is set to the display's
		// full pixel width.
		lp.x = x;
		lp.y = y;
		lp.width = context.getResources().getDisplayMetrics().widthPixels;
		lp.gravity = Gravity.TOP;
		window.setAttributes(lp);
		return dialog;
	}
	
	/**
	 * 显示Dialog控件
	 * @param icon 图标的位图对象，可以为null
	 * @param title 标题的文字
	 * @param dismissTime 大于0时在该毫秒数后自动关闭
	 */
	public static void showDialog(final Dialog dialog,View.OnClickListener listener,final Bitmap icon,String title,String subTitle,String positiveValue,String negativeValue,int dismissTime){
		((TextView)dialog.findViewById(ResourceIds.ID_DIALOG_TITLE)).setText(title);
		((TextView)dialog.findViewById(ResourceIds.ID_DIALOG_SUBTITLE)).setText(subTitle);
		((ImageView)dialog.findViewById(ResourceIds.ID_DIALOG_ICON)).setImageBitmap(icon);
		TextView positiveBtn = (TextView) dialog.findViewById(ResourceIds.ID_DIALOG_POSITIVE);
		// Both buttons share one listener, so that listener has to tell them apart, for example by
		// view id.
		positiveBtn.setOnClickListener(listener);
		positiveBtn.setText(positiveValue);
		TextView negativeBtn = (TextView)dialog.findViewById(ResourceIds.ID_DIALOG_NEGATIVE);
		negativeBtn.setText(negativeValue);
		negativeBtn.setOnClickListener(listener);
		dialog.show();
		
		// With a dismissTime of 0 or below, neither the timer nor the dismiss listener is set, so
		// the icon is not recycled here.
		if(dismissTime>0){
			final Timer timer = new Timer();
			// With a dismissTime of 3000 the task fires 3 seconds after show() and dismisses the
			// dialog if it is still visible.
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					// The task runs on the Timer's own thread; the isShowing check skips a dialog
					// that has already been closed.
					if(dialog.isShowing()){
						dialog.dismiss();
					}
				}
			}, dismissTime);
			// This replaces any earlier dismiss listener on the dialog. On any dismissal it stops
			// the timer thread and recycles the icon, so the caller must not reuse that Bitmap
			// afterwards.
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					timer.cancel();
					if(icon!=null && !icon.isRecycled()){
						icon.recycle();
					}
				}
			});
		}		
	}

}
