/*
 * Connects AdPacketActivity's five view fields to its layout and routes claim-button clicks to
 * onViewClicked. The constructors look views up by id. unbind clears the fields and the click
 * listener, and a second unbind throws.
 */
package io.dcloud.app.ui.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class AdPacketActivity_ViewBinding implements Unbinder {
  private AdPacketActivity target;

  /**
   * Kept so that unbind can remove the listener attached here.
   */
  private View getPacketView;

  @UiThread
  public AdPacketActivity_ViewBinding(AdPacketActivity target) {
    // Binding from the activity alone searches its whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdPacketActivity_ViewBinding(final AdPacketActivity target, View source) {
    this.target = target;

    target.mIvAdPacket = Utils.findRequiredViewAsType(source, R.id.iv_ad_packet, "field 'mIvAdPacket'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_get_packet, "field 'mIvGetPacket' and method 'onViewClicked'");
    target.mIvGetPacket = Utils.castView(view, R.id.iv_get_packet, "field 'mIvGetPacket'", ImageView.class);
    getPacketView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its reset runs on the
    // main thread, so taps arriving before that reset reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvAdTitle = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'mTvAdTitle'", TextView.class);
    target.redpacketdetail_tv = Utils.findRequiredViewAsType(source, R.id.redpacketdetail_tv, "field 'redpacketdetail_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdPacketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAdPacket = null;
    target.mIvGetPacket = null;
    target.mToolbar = null;
    target.mTvAdTitle = null;
    target.redpacketdetail_tv = null;

    // Clears the listener so the retained view no longer calls back into the released activity.
    getPacketView.setOnClickListener(null);
    getPacketView = null;
  }
}
