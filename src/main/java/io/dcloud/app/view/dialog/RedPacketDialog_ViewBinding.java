/*
 * Assigns the dialog's four annotated view fields by id and clears them again on unbind. The
 * one-argument constructor searches the dialog's window decor view. The two-argument one searches
 * the view it is given, which is what ButterKnife.bind(this, view) in RedPacketDialog.onCreate
 * passes.
 */
package io.dcloud.app.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class RedPacketDialog_ViewBinding implements Unbinder {
  private RedPacketDialog target;

  @UiThread
  public RedPacketDialog_ViewBinding(RedPacketDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketDialog_ViewBinding(RedPacketDialog target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has a different
    // type.
    target.ll_open = Utils.findRequiredViewAsType(source, R.id.ll_open, "field 'll_open'", LinearLayout.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_wish = Utils.findRequiredViewAsType(source, R.id.tv_wish, "field 'tv_wish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_open = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_wish = null;
  }
}
