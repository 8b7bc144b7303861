/*
 * Looks up the order detail screen's toolbar, image view and nine text views inside a root view
 * and stores them in the activity's fields, then clears them again in unbind. The one-argument
 * constructor searches the activity's window decor view, while the two-argument one accepts any
 * root. Every lookup is required, so the activity's layout must already be in place when this
 * class is constructed. unbind may be called only once per instance.
 */
package io.dcloud.app.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; the null value is how a second unbind call
   * is detected.
   */
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class. The quoted
    // description names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.orderdetail_image = Utils.findRequiredViewAsType(source, R.id.orderdetail_image, "field 'orderdetail_image'", ImageView.class);
    target.orderdetail_title = Utils.findRequiredViewAsType(source, R.id.orderdetail_title, "field 'orderdetail_title'", TextView.class);
    target.orderdetail_price = Utils.findRequiredViewAsType(source, R.id.orderdetail_price, "field 'orderdetail_price'", TextView.class);
    target.orderdetail_number = Utils.findRequiredViewAsType(source, R.id.orderdetail_number, "field 'orderdetail_number'", TextView.class);
    target.orderdetail_size = Utils.findRequiredViewAsType(source, R.id.orderdetail_size, "field 'orderdetail_size'", TextView.class);
    target.orderdetail_color = Utils.findRequiredViewAsType(source, R.id.orderdetail_color, "field 'orderdetail_color'", TextView.class);
    target.orderdetail_peoplename = Utils.findRequiredViewAsType(source, R.id.orderdetail_peoplename, "field 'orderdetail_peoplename'", TextView.class);
    target.orderdetail_phone = Utils.findRequiredViewAsType(source, R.id.orderdetail_phone, "field 'orderdetail_phone'", TextView.class);
    target.orderdetail_address = Utils.findRequiredViewAsType(source, R.id.orderdetail_address, "field 'orderdetail_address'", TextView.class);
    target.orderdetail_pay = Utils.findRequiredViewAsType(source, R.id.orderdetail_pay, "field 'orderdetail_pay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to its views after unbinding.
    target.toolbar = null;
    target.orderdetail_image = null;
    target.orderdetail_title = null;
    target.orderdetail_price = null;
    target.orderdetail_number = null;
    target.orderdetail_size = null;
    target.orderdetail_color = null;
    target.orderdetail_peoplename = null;
    target.orderdetail_phone = null;
    target.orderdetail_address = null;
    target.orderdetail_pay = null;
  }
}
