/*
 * Binds OrderActivity's two tab labels, order frame and back row by id, either under the window's
 * decor view or under a given root. The lookup throws if a required view is missing or of the
 * wrong type. unbind releases the activity and nulls those four fields, and a second call throws
 * IllegalStateException.
 */
package io.dcloud.app.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    target.goodsorder = Utils.findRequiredViewAsType(source, R.id.my_goodsorder, "field 'goodsorder'", TextView.class);
    target.bigorder = Utils.findRequiredViewAsType(source, R.id.my_datuanhouorder, "field 'bigorder'", TextView.class);
    target.order_framelayout = Utils.findRequiredViewAsType(source, R.id.order_framelayout, "field 'order_framelayout'", FrameLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back_me, "field 'back'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the guard above catches any repeat call.
    this.target = null;

    target.goodsorder = null;
    target.bigorder = null;
    target.order_framelayout = null;
    target.back = null;
  }
}
