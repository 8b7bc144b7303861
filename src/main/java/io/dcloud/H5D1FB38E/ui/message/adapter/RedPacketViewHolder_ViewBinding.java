/*
 * Binds a red packet dialog's views onto a RedPacketViewHolder. The constructor finds each
 * required view in the source, stores it in the target's fields and routes close and open taps to
 * target.onClick. unbind reverses all of it. The two clickable views are kept in fields so that
 * their listeners can be removed later.
 */
package io.dcloud.H5D1FB38E.ui.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class RedPacketViewHolder_ViewBinding implements Unbinder {
  private RedPacketViewHolder target;

  private View closeView;

  private View openView;

  @UiThread
  public RedPacketViewHolder_ViewBinding(final RedPacketViewHolder target, View source) {
    this.target = target;

    //关闭
    View closeView = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(closeView, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    this.closeView = closeView;
    // The debouncing listener ignores a tap that arrives before the previous tap's handling has
    // finished, so a quick double tap acts once.
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    //头像
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    //名称
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    //吉祥语
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
    //红包开按钮
    View openView = Utils.findRequiredView(source, R.id.iv_open, "field 'mIvOpen' and method 'onClick'");
    target.mIvOpen = Utils.castView(openView, R.id.iv_open, "field 'mIvOpen'", ImageView.class);
    this.openView = openView;
    openView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketViewHolder target = this.target;
    // A second call throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvMsg = null;
    target.mIvOpen = null;

    closeView.setOnClickListener(null);
    closeView = null;
    openView.setOnClickListener(null);
    openView = null;
  }
}
