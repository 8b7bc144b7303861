/*
 * Binds AddFriendDetailActivity's view fields to views found by id under a root view. Clicks on
 * four views (back, the profile row, reject and agree) are routed to target.onViewClicked. Those
 * four views are also kept in fields of this class so that unbind can remove their listeners.
 * unbind then sets every bound field on the target to null.
 */
package io.dcloud.app.ui.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.view.RoundImageView;

public class AddFriendDetailActivity_ViewBinding implements Unbinder {
  private AddFriendDetailActivity target;

  /**
   * Kept only so that unbind can detach this view's click listener.
   */
  private View viewBack;
  private View viewFriendDetail;
  private View viewReject;
  private View viewAgree;

  @UiThread
  public AddFriendDetailActivity_ViewBinding(AddFriendDetailActivity target) {
    // The search root is the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFriendDetailActivity_ViewBinding(final AddFriendDetailActivity target, View source) {
    this.target = target;

    View view;
    // The failure message names both the field and the click method, since this one id feeds both
    // bindings.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
    viewBack = view;
    // DebouncingOnClickListener ignores a further click until the current one has been dispatched,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolbarConvenience = Utils.findRequiredViewAsType(source, R.id.toolbar_convenience, "field 'mToolbarConvenience'", android.support.v7.widget.Toolbar.class);
    target.mCvHead = Utils.findRequiredViewAsType(source, R.id.cv_head, "field 'mCvHead'", RoundImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // Binds the profile row; onViewClicked opens the sender's profile from this click.
    view = Utils.findRequiredView(source, R.id.rv_friend_detail, "field 'mRvFriendDetail' and method 'onViewClicked'");
    target.mRvFriendDetail = Utils.castView(view, R.id.rv_friend_detail, "field 'mRvFriendDetail'", RelativeLayout.class);
    viewFriendDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvIncidentalMsg = Utils.findRequiredViewAsType(source, R.id.tv_incidental_msg, "field 'mTvIncidentalMsg'", TextView.class);
    // Binds the reject button; onViewClicked calls rejectFreind for it.
    view = Utils.findRequiredView(source, R.id.tv_reject, "field 'mTvReject' and method 'onViewClicked'");
    target.mTvReject = Utils.castView(view, R.id.tv_reject, "field 'mTvReject'", TextView.class);
    viewReject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Binds the agree button; onViewClicked calls addFreind for it.
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'mTvAgree' and method 'onViewClicked'");
    target.mTvAgree = Utils.castView(view, R.id.tv_agree, "field 'mTvAgree'", TextView.class);
    viewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'mTvFlag'", TextView.class);
    target.mRvRequest = Utils.findRequiredViewAsType(source, R.id.rv_request, "field 'mRvRequest'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFriendDetailActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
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

    // Removing each listener drops the view's reference to the anonymous listener, which holds
    // target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFriendDetail.setOnClickListener(null);
    viewFriendDetail = null;
    viewReject.setOnClickListener(null);
    viewReject = null;
    viewAgree.setOnClickListener(null);
    viewAgree = null;
  }
}
