/*
 * Copies each required view of the advertising-send screen from a root view into the matching
 * fields of a SendAdvertisingActivity, and nulls those fields again on unbind. The one-argument
 * constructor uses the activity window's decor view as the root and passes it to the two-argument
 * one. A binding can be unbound only once.
 */
package io.dcloud.app.ui.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class SendAdvertisingActivity_ViewBinding implements Unbinder {
  private SendAdvertisingActivity target;

  @UiThread
  public SendAdvertisingActivity_ViewBinding(SendAdvertisingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendAdvertisingActivity_ViewBinding(SendAdvertisingActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. With
    // ButterKnife's Utils, a missing id or a wrong type throws at once, and the error names the
    // field in the quoted text, so a layout change fails here rather than later.
    target.edBiaoti = Utils.findRequiredViewAsType(source, R.id.ed_biaoti, "field 'edBiaoti'", EditText.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.edXiangjinbi = Utils.findRequiredViewAsType(source, R.id.ed_xiangjinbi, "field 'edXiangjinbi'", EditText.class);
    target.edNum = Utils.findRequiredViewAsType(source, R.id.ed_num, "field 'edNum'", EditText.class);
    target.tvJingbi = Utils.findRequiredViewAsType(source, R.id.tv_jingbi, "field 'tvJingbi'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendAdvertisingActivity target = this.target;
    // A second call finds target already null and throws, because target is cleared before the
    // fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edBiaoti = null;
    target.tvContent = null;
    target.edXiangjinbi = null;
    target.edNum = null;
    target.tvJingbi = null;
    target.tvSend = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
  }
}
