/*
 * Wires AddGroupDetailActivity to its layout: each bound field is looked up in the root view, and
 * the four clickable views get listeners that forward to onViewClicked. The constructor must run
 * before the activity touches any bound field. unbind clears the fields and listeners and can be
 * called only once.
 */
package io.dcloud.app.ui.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.view.RoundImageView;

public class AddGroupDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear its fields; null after unbind.
   */
  private AddGroupDetailActivity target;

  /**
   * Each of these four fields keeps one clickable view so unbind can remove its listener later.
   */
  private View view2131755528;

  private View view2131755240;

  private View view2131755246;

  private View view2131755247;

  @UiThread
  public AddGroupDetailActivity_ViewBinding(AddGroupDetailActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGroupDetailActivity_ViewBinding(final AddGroupDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, so a renamed or removed view fails
    // here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
    view2131755528 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first is handled, so
    // a double tap on back cannot fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are only looked up and cast to the field's type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolbarConvenience = Utils.findRequiredViewAsType(source, R.id.toolbar_convenience, "field 'mToolbarConvenience'", Toolbar.class);
    target.mCvHead = Utils.findRequiredViewAsType(source, R.id.cv_head, "field 'mCvHead'", RoundImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_friend_detail, "field 'mRvFriendDetail' and method 'onViewClicked'");
    target.mRvFriendDetail = Utils.castView(view, R.id.rv_friend_detail, "field 'mRvFriendDetail'", RelativeLayout.class);
    view2131755240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvIncidentalMsg = Utils.findRequiredViewAsType(source, R.id.tv_incidental_msg, "field 'mTvIncidentalMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reject, "field 'mTvReject' and method 'onViewClicked'");
    target.mTvReject = Utils.castView(view, R.id.tv_reject, "field 'mTvReject'", TextView.class);
    view2131755246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'mTvAgree' and method 'onViewClicked'");
    target.mTvAgree = Utils.castView(view, R.id.tv_agree, "field 'mTvAgree'", TextView.class);
    view2131755247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'mTvFlag'", TextView.class);
    target.mRvRequest = Utils.findRequiredViewAsType(source, R.id.rv_request, "field 'mRvRequest'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGroupDetailActivity target = this.target;
    // A second unbind fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTvTitle = null;
    target.mToolbarConvenience = null;
    target.mCvHead = null;
    target.mTvName = null;
    target.mRvFriendDetail = null;
    target.mTvIncidentalMsg = null;
    target.mTvReject = null;
    target.mTvAgree = null;
    target.mTvFlag = null;
    target.mRvRequest = null;

    // Removing each listener stops later clicks from reaching the activity after its fields are
    // gone.
    view2131755528.setOnClickListener(null);
    view2131755528 = null;
    view2131755240.setOnClickListener(null);
    view2131755240 = null;
    view2131755246.setOnClickListener(null);
    view2131755246 = null;
    view2131755247.setOnClickListener(null);
    view2131755247 = null;
  }
}
