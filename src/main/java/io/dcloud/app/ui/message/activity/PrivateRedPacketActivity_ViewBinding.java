/*
 * Binds the activity's view fields by resource ID when constructed and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given root view. Each lookup goes through findRequiredViewAsType,
 * which throws when the ID is absent or the view has another type.
 */
package io.dcloud.app.ui.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class PrivateRedPacketActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private PrivateRedPacketActivity target;

  @UiThread
  public PrivateRedPacketActivity_ViewBinding(PrivateRedPacketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateRedPacketActivity_ViewBinding(PrivateRedPacketActivity target, View source) {
    this.target = target;

    // Fields are assigned in declaration order, and a failed lookup stops binding at that field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", EditText.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.tv_big_money = Utils.findRequiredViewAsType(source, R.id.tv_big_money, "field 'tv_big_money'", TextView.class);
    target.tv_small_money = Utils.findRequiredViewAsType(source, R.id.tv_small_money, "field 'tv_small_money'", TextView.class);
    target.rl_number = Utils.findRequiredViewAsType(source, R.id.rl_number, "field 'rl_number'", RelativeLayout.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
    target.mSvRedpacket = Utils.findRequiredViewAsType(source, R.id.sv_redpacket, "field 'mSvRedpacket'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateRedPacketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call hits the check above and
    // throws.
    this.target = null;

    // Setting each field to null drops the activity's references to its views.
    target.toolbar = null;
    target.rv = null;
    target.et_money = null;
    target.et_message = null;
    target.tv_send = null;
    target.tv_big_money = null;
    target.tv_small_money = null;
    target.rl_number = null;
    target.et_number = null;
    target.mLlMain = null;
    target.mSvRedpacket = null;
  }
}
