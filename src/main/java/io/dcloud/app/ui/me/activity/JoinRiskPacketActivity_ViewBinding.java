/*
 * Connects JoinRiskPacketActivity's annotated fields to views found under a source view and wires
 * its click handling. For each id it looks the view up, casts it to the field's type and stores it
 * on the target. The four clickable views get a DebouncingOnClickListener that forwards to
 * target.onViewClicked. Those views are also kept in fields so unbind can detach the listeners.
 * unbind clears every field and listener and may run only once.
 */
package io.dcloud.app.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class JoinRiskPacketActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks the bindings as cleared.
   */
  private JoinRiskPacketActivity target;

  /**
   * Each of these four fields holds one clicked view, kept only so unbind can remove its listener.
   */
  private View view2131755528;
  private View view2131755334;
  private View view2131755335;
  private View view2131755336;

  @UiThread
  public JoinRiskPacketActivity_ViewBinding(JoinRiskPacketActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinRiskPacketActivity_ViewBinding(final JoinRiskPacketActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails with this description, which names both the field and the click method
    // that need the view.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
    view2131755528 = view;
    // The debouncing listener ignores a click that arrives too soon after another, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolbarConvenience = Utils.findRequiredViewAsType(source, R.id.toolbar_convenience, "field 'mToolbarConvenience'", Toolbar.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'mTvAllMoney'", TextView.class);
    target.mTvJoinNumber = Utils.findRequiredViewAsType(source, R.id.tv_join_number, "field 'mTvJoinNumber'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvTopNumber = Utils.findRequiredViewAsType(source, R.id.tv_top_number, "field 'mTvTopNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_join, "field 'mIvJoin' and method 'onViewClicked'");
    target.mIvJoin = Utils.castView(view, R.id.iv_join, "field 'mIvJoin'", ImageView.class);
    view2131755334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'mTvRecord' and method 'onViewClicked'");
    target.mTvRecord = Utils.castView(view, R.id.tv_record, "field 'mTvRecord'", TextView.class);
    view2131755335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_now_number, "field 'mTvNowNumber' and method 'onViewClicked'");
    target.mTvNowNumber = Utils.castView(view, R.id.tv_now_number, "field 'mTvNowNumber'", TextView.class);
    view2131755336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'mLlParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinRiskPacketActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above holds even if a later step throws.
    this.target = null;

    target.mBack = null;
    target.mTvTitle = null;
    target.mToolbarConvenience = null;
    target.mTvMoney = null;
    target.mTvAllMoney = null;
    target.mTvJoinNumber = null;
    target.mTvTime = null;
    target.mTvTopNumber = null;
    target.mIvJoin = null;
    target.mTvRecord = null;
    target.mTvNowNumber = null;
    target.mLlParent = null;

    // Removing the listeners drops their references to the target activity before the views are
    // released.
    view2131755528.setOnClickListener(null);
    view2131755528 = null;
    view2131755334.setOnClickListener(null);
    view2131755334 = null;
    view2131755335.setOnClickListener(null);
    view2131755335 = null;
    view2131755336.setOnClickListener(null);
    view2131755336 = null;
  }
}
