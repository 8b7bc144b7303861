/*
 * Connects the account activity's annotated fields to views found by id and disconnects them
 * again. The constructor looks up each id under a source view, checks the view's type and stores
 * it in the matching field. unbind clears every field and the stored target. Bind must come before
 * any use of the fields, and unbind may be called at most once.
 */
package io.dcloud.app.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class ZhangHuActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private ZhangHuActivity target;

  @UiThread
  public ZhangHuActivity_ViewBinding(ZhangHuActivity target) {
    // Searches under the window's decor view, so the activity's content must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhangHuActivity_ViewBinding(ZhangHuActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not the given class; the
    // quoted field name is used only in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lebao_relative = Utils.findRequiredViewAsType(source, R.id.lebao_relative, "field 'lebao_relative'", RelativeLayout.class);
    target.lejiang_relative = Utils.findRequiredViewAsType(source, R.id.lejiang_relative, "field 'lejiang_relative'", RelativeLayout.class);
    target.tixianjilu_relative = Utils.findRequiredViewAsType(source, R.id.tixianjilu_relative, "field 'tixianjilu_relative'", RelativeLayout.class);
    target.carxian_relative = Utils.findRequiredViewAsType(source, R.id.carxian_relative, "field 'carxian_relative'", RelativeLayout.class);
    target.friendred_relative = Utils.findRequiredViewAsType(source, R.id.friendred_relative, "field 'friendred_relative'", RelativeLayout.class);
    target.mychoujiang_relative = Utils.findRequiredViewAsType(source, R.id.mychoujiang_relative, "field 'mychoujiang_relative'", RelativeLayout.class);
    target.mytuijianren_relative = Utils.findRequiredViewAsType(source, R.id.mytuijianren_relative, "field 'mytuijianren_relative'", RelativeLayout.class);
    target.Yesterdayshouyi_relative = Utils.findRequiredViewAsType(source, R.id.Yesterdayshouyi_relative, "field 'Yesterdayshouyi_relative'", RelativeLayout.class);
    target.guwenshouyi_relative = Utils.findRequiredViewAsType(source, R.id.guwenshouyi_relative, "field 'guwenshouyi_relative'", RelativeLayout.class);
    target.zhuanghu_allshouyi = Utils.findRequiredViewAsType(source, R.id.zhuanghu_allshouyi, "field 'zhuanghu_allshouyi'", TextView.class);
    target.wodelebao_tv = Utils.findRequiredViewAsType(source, R.id.wodelebao_tv, "field 'wodelebao_tv'", TextView.class);
    target.wodelejiang_tv = Utils.findRequiredViewAsType(source, R.id.wodelejiang_tv, "field 'wodelejiang_tv'", TextView.class);
    // The field name and the layout id differ here and on the next three lines, so renaming one
    // side does not rename the other.
    target.Yesterday_allshouyi_tv = Utils.findRequiredViewAsType(source, R.id.Yesterday_allshouyi, "field 'Yesterday_allshouyi_tv'", TextView.class);
    target.Carxian_allshouyi_tv = Utils.findRequiredViewAsType(source, R.id.Carxian_allshouyi, "field 'Carxian_allshouyi_tv'", TextView.class);
    target.my_choujiangma_tv = Utils.findRequiredViewAsType(source, R.id.my_choujiangma, "field 'my_choujiangma_tv'", TextView.class);
    target.wodetuijianren_tv = Utils.findRequiredViewAsType(source, R.id.wodetuijianren, "field 'wodetuijianren_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhangHuActivity target = this.target;
    // Clearing target before the fields means a second unbind call finds null and throws instead
    // of nulling views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the activity's views be released once bindings are no
    // longer needed.
    target.toolbar = null;
    target.lebao_relative = null;
    target.lejiang_relative = null;
    target.tixianjilu_relative = null;
    target.carxian_relative = null;
    target.friendred_relative = null;
    target.mychoujiang_relative = null;
    target.mytuijianren_relative = null;
    target.Yesterdayshouyi_relative = null;
    target.guwenshouyi_relative = null;
    target.zhuanghu_allshouyi = null;
    target.wodelebao_tv = null;
    target.wodelejiang_tv = null;
    target.Yesterday_allshouyi_tv = null;
    target.Carxian_allshouyi_tv = null;
    target.my_choujiangma_tv = null;
    target.wodetuijianren_tv = null;
  }
}
