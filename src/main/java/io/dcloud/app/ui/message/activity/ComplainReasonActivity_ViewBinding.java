/*
 * Looks up ComplainReasonActivity's toolbar, type list and notice text by id, stores them in its
 * fields, and nulls them on unbind.
 */
package io.dcloud.app.ui.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class ComplainReasonActivity_ViewBinding implements Unbinder {
  private ComplainReasonActivity target;

  @UiThread
  public ComplainReasonActivity_ViewBinding(ComplainReasonActivity target) {
    // Resolves the ids against the window's decor view, which holds the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainReasonActivity_ViewBinding(ComplainReasonActivity target, View source) {
    this.target = target;

    // A missing id makes the lookup throw, and the quoted field name is used in the error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.complain_recycleView_reason, "field 'recyclerView'", RecyclerView.class);
    target.complain_notice_tv = Utils.findRequiredViewAsType(source, R.id.complain_notice_tv, "field 'complain_notice_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainReasonActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.complain_notice_tv = null;
  }
}
