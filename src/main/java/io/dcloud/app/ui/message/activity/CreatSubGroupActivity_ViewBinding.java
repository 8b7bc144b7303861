/*
 * Binds the views of CreatSubGroupActivity's layout into its fields with ButterKnife helpers and
 * sends clicks on the head-image row and the create button to the activity's onViewClicked. The
 * two-argument constructor does every lookup against a given root view. The one-argument form uses
 * the window's decor view, so the activity's content must already be set. unbind must then be
 * called exactly once: it nulls the fields and removes both click listeners, and a second call
 * throws.
 */
package io.dcloud.app.ui.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.view.RoundImageView;

public class CreatSubGroupActivity_ViewBinding implements Unbinder {
  private CreatSubGroupActivity target;

  /**
   * Kept so unbind can detach the click listener from this view; the activity's RelativeLayout
   * field pointing at the same view is nulled separately.
   */
  private View relativeHeadImgView;

  private View creatSubGroupView;

  @UiThread
  public CreatSubGroupActivity_ViewBinding(CreatSubGroupActivity target) {
    // Searches from the decor view, so every required id must already be inside the window content
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatSubGroupActivity_ViewBinding(final CreatSubGroupActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has another type, so the layout and these field types must stay in step.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.CreatSubGroupMainName = Utils.findRequiredViewAsType(source, R.id.Creat_SubGroup_mainName, "field 'CreatSubGroupMainName'", TextView.class);
    target.CreatSubGroupPassword = Utils.findRequiredViewAsType(source, R.id.Creat_SubGroup_password, "field 'CreatSubGroupPassword'", EditText.class);
    target.CreatSubGroupHeadImg = Utils.findRequiredViewAsType(source, R.id.Creat_SubGroup_headImg, "field 'CreatSubGroupHeadImg'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.relative_HeadImg, "field 'relativeHeadImg' and method 'onViewClicked'");
    target.relativeHeadImg = Utils.castView(view, R.id.relative_HeadImg, "field 'relativeHeadImg'", RelativeLayout.class);
    relativeHeadImgView = view;
    // The debouncing listener drops rapid repeat clicks; both clickable views share onViewClicked,
    // which has to tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.CreatSubGroupName = Utils.findRequiredViewAsType(source, R.id.Creat_SubGroup_name, "field 'CreatSubGroupName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.Creat_SubGroup, "field 'CreatSubGroup' and method 'onViewClicked'");
    target.CreatSubGroup = Utils.castView(view, R.id.Creat_SubGroup, "field 'CreatSubGroup'", TextView.class);
    creatSubGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatSubGroupActivity target = this.target;
    // Guards against unbinding twice: target is cleared just below, so a repeat call fails here
    // instead of touching detached views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.CreatSubGroupMainName = null;
    target.CreatSubGroupPassword = null;
    target.CreatSubGroupHeadImg = null;
    target.relativeHeadImg = null;
    target.CreatSubGroupName = null;
    target.CreatSubGroup = null;

    relativeHeadImgView.setOnClickListener(null);
    relativeHeadImgView = null;
    creatSubGroupView.setOnClickListener(null);
    creatSubGroupView = null;
  }
}
