/*
 * Binds six views of a MessageFragment's layout into its fields and nulls them on unbind(), which
 * may run only once per binding.
 */
package io.dcloud.app.ui.message.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import io.dcloud.app.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  /**
   * Each lookup is required. A missing id, or an id pointing at a view other than the declared
   * class (such as XTabLayout for xTabLayout), throws IllegalStateException.
   */
  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    target.tv_toLogin = Utils.findRequiredViewAsType(source, R.id.tv_toLogin, "field 'tv_toLogin'", TextView.class);
    target.rl_toLogin = Utils.findRequiredViewAsType(source, R.id.rl_toLogin, "field 'rl_toLogin'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after the stored reference is dropped. A second
    // call hits the check and throws.
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The nulled set must match the constructor's six assignments, so the fragment keeps no views
    // after unbinding.
    target.toolbar = null;
    target.iv_add = null;
    target.viewPager = null;
    target.xTabLayout = null;
    target.tv_toLogin = null;
    target.rl_toLogin = null;
  }
}
