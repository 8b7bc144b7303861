/*
 * Butter Knife binding for the group detail screen. The constructor finds each required view under
 * a root view, casts it and stores it in the activity's package-visible field. For eight clickable
 * views it also installs a debouncing click listener that forwards to the activity's single
 * onViewClicked handler. Those eight views are also kept in this object's own fields, so unbind
 * can detach their listeners after the activity fields are gone. unbind may run only once after
 * binding; a second call throws.
 */
package io.dcloud.app.ui.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import io.dcloud.app.R;

public class GroupDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private GroupDetailActivity target;

  /**
   * Holds the view behind target.jieshao so its listener can still be cleared in unbind after the
   * activity field has been nulled. The seven fields below do the same for their own views.
   */
  private View viewJieshao;

  private View viewGroupBusinesIntroduvtion;

  private View viewGroupBusinessActivities;

  private View viewGroupProductIntroduction;

  private View viewGroupFile;

  private View viewChuangjianqun;

  private View viewGroupService;

  private View viewGroupShouyi;

  /**
   * Binds against the window's decor view, so every id below must exist somewhere in the
   * activity's whole view tree. Call this only after the content view has been set.
   */
  @UiThread
  public GroupDetailActivity_ViewBinding(GroupDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds fields in the order written. A missing id or a view of the wrong type throws
   * IllegalStateException, whose message includes the quoted description. Fields assigned before
   * the failing one stay set.
   */
  @UiThread
  public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view: the view is found once, cast into the
    // activity field, remembered in this object, and given its listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_name_top = Utils.findRequiredViewAsType(source, R.id.tv_name_top, "field 'tv_name_top'", TextView.class);
    target.tv_userId = Utils.findRequiredViewAsType(source, R.id.tv_userId, "field 'tv_userId'", TextView.class);
    // Field names need not match ids: switch_on binds to aSwitch, view to mView, fl_top to mFlTop
    // and group_file to mGroupFile.
    target.aSwitch = Utils.findRequiredViewAsType(source, R.id.switch_on, "field 'aSwitch'", Switch.class);
    target.llmdr = Utils.findRequiredViewAsType(source, R.id.llmdr, "field 'llmdr'", LinearLayout.class);
    target.erweima = Utils.findRequiredViewAsType(source, R.id.erweima, "field 'erweima'", ImageView.class);
    // Found without a type, so mView is a plain View and any widget at that id is accepted.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    // The description names both the field and the method, so the error for a missing view
    // mentions the click binding too.
    view = Utils.findRequiredView(source, R.id.jieshao, "field 'jieshao' and method 'onViewClicked'");
    target.jieshao = Utils.castView(view, R.id.jieshao, "field 'jieshao'", TextView.class);
    viewJieshao = view;
    // A debounced click blocks further debounced clicks until the main loop runs again, so a fast
    // double tap reaches onViewClicked once. The clicked view is passed along, so the one handler
    // must tell its eight sources apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.group_busines_introduvtion, "field 'groupBusinesIntroduvtion' and method 'onViewClicked'");
    target.groupBusinesIntroduvtion = Utils.castView(view, R.id.group_busines_introduvtion, "field 'groupBusinesIntroduvtion'", FrameLayout.class);
    viewGroupBusinesIntroduvtion = view;
    // Same forwarding as above; the FrameLayout itself is the click target, not a child inside it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_business_activities, "field 'groupBusinessActivities' and method 'onViewClicked'");
    target.groupBusinessActivities = Utils.castView(view, R.id.group_business_activities, "field 'groupBusinessActivities'", FrameLayout.class);
    viewGroupBusinessActivities = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_product_introduction, "field 'groupProductIntroduction' and method 'onViewClicked'");
    target.groupProductIntroduction = Utils.castView(view, R.id.group_product_introduction, "field 'groupProductIntroduction'", FrameLayout.class);
    viewGroupProductIntroduction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound before the group file view although its id is declared later; the order only matters
    // for which error a broken layout reports first.
    view = Utils.findRequiredView(source, R.id.group_service, "field 'groupService' and method 'onViewClicked'");
    target.groupService = Utils.castView(view, R.id.group_service, "field 'groupService'", FrameLayout.class);
    viewGroupService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mFlTop = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'mFlTop'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.group_file, "field 'mGroupFile' and method 'onViewClicked'");
    target.mGroupFile = Utils.castView(view, R.id.group_file, "field 'mGroupFile'", FrameLayout.class);
    viewGroupFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'imgEdit'", ImageView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.tvMyname = Utils.findRequiredViewAsType(source, R.id.tv_myname, "field 'tvMyname'", TextView.class);
    target.llMyname = Utils.findRequiredViewAsType(source, R.id.ll_myname, "field 'llMyname'", LinearLayout.class);
    target.guanliGroup = Utils.findRequiredViewAsType(source, R.id.guanli_group, "field 'guanliGroup'", TextView.class);
    // A TextView click target; its listener is kept and removed exactly like the FrameLayout ones.
    view = Utils.findRequiredView(source, R.id.chuangjianqun, "field 'chuangjianqun' and method 'onViewClicked'");
    target.chuangjianqun = Utils.castView(view, R.id.chuangjianqun, "field 'chuangjianqun'", TextView.class);
    viewChuangjianqun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.chakanziqun = Utils.findRequiredViewAsType(source, R.id.chakanziqun, "field 'chakanziqun'", TextView.class);
    target.llGroupUserInfoNum = Utils.findRequiredViewAsType(source, R.id.ll_groupUserInfoNum, "field 'llGroupUserInfoNum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.group_shouyi, "field 'groupShouyi' and method 'onViewClicked'");
    target.groupShouyi = Utils.castView(view, R.id.group_shouyi, "field 'groupShouyi'", TextView.class);
    viewGroupShouyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mingpian = Utils.findRequiredViewAsType(source, R.id.mingpian, "field 'mingpian'", LinearLayout.class);
  }

  /**
   * Reads and clears target first, so a second call hits the null check and throws. It then nulls
   * every bound field and removes the eight listeners, so their anonymous classes no longer keep
   * the activity reachable through the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    GroupDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_num = null;
    target.tv_time = null;
    target.tv_name_top = null;
    target.tv_userId = null;
    target.aSwitch = null;
    target.llmdr = null;
    target.erweima = null;
    target.mView = null;
    target.banner = null;
    target.jieshao = null;
    target.tvContent = null;
    target.groupBusinesIntroduvtion = null;
    target.groupBusinessActivities = null;
    target.groupProductIntroduction = null;
    target.groupService = null;
    target.mFlTop = null;
    target.mGroupFile = null;
    target.imgEdit = null;
    target.imgMore = null;
    target.tvMyname = null;
    target.llMyname = null;
    target.guanliGroup = null;
    target.chuangjianqun = null;
    target.chakanziqun = null;
    target.llGroupUserInfoNum = null;
    target.groupShouyi = null;
    target.mingpian = null;

    // Listeners are removed through the saved views rather than the target fields, because those
    // were nulled just above.
    viewJieshao.setOnClickListener(null);
    viewJieshao = null;
    viewGroupBusinesIntroduvtion.setOnClickListener(null);
    viewGroupBusinesIntroduvtion = null;
    viewGroupBusinessActivities.setOnClickListener(null);
    viewGroupBusinessActivities = null;
    viewGroupProductIntroduction.setOnClickListener(null);
    viewGroupProductIntroduction = null;
    viewGroupService.setOnClickListener(null);
    viewGroupService = null;
    viewGroupFile.setOnClickListener(null);
    viewGroupFile = null;
    viewChuangjianqun.setOnClickListener(null);
    viewChuangjianqun = null;
    viewGroupShouyi.setOnClickListener(null);
    viewGroupShouyi = null;
  }
}
