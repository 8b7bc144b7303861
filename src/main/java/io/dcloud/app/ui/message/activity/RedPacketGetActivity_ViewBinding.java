/*
 * Binds RedPacketGetActivity's five annotated view fields from a root view and wires the check
 * text's click to onViewClicked. The one-argument constructor uses the window's decor view as that
 * root. unbind nulls the fields and removes the click listener, and it may run only once.
 */
package io.dcloud.app.ui.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class RedPacketGetActivity_ViewBinding implements Unbinder {
  private RedPacketGetActivity target;

  private View getRedPacketCheckView;

  @UiThread
  public RedPacketGetActivity_ViewBinding(RedPacketGetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketGetActivity_ViewBinding(RedPacketGetActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the quoted text
    // names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.getRedPacketRecycleView = Utils.findRequiredViewAsType(source, R.id.getRedPacket_RecycleView, "field 'getRedPacketRecycleView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.getRedPacket_check, "field 'getRedPacketCheck' and method 'onViewClicked'");
    target.getRedPacketCheck = Utils.castView(view, R.id.getRedPacket_check, "field 'getRedPacketCheck'", TextView.class);
    // The view is kept so unbind can remove its listener.
    getRedPacketCheckView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap opens the record page
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.getRedPacketSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.getRedPacket_SwipeRefreshLayout, "field 'getRedPacketSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView_RedPacket, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketGetActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.getRedPacketRecycleView = null;
    target.getRedPacketCheck = null;
    target.getRedPacketSwipeRefreshLayout = null;
    target.scrollView = null;

    // Removing the listener drops its reference back to the activity.
    getRedPacketCheckView.setOnClickListener(null);
    getRedPacketCheckView = null;
  }
}
