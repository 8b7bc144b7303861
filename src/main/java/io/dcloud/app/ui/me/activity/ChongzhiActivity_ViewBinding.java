/*
 * Binds the four annotated view fields of ChongzhiActivity from a root view and clears them again
 * in unbind. The one-argument constructor uses the activity window's decor view as the root. Each
 * lookup goes through findRequiredViewAsType, which throws and names the quoted field when the id
 * is missing or the view has the wrong type.
 */
package io.dcloud.app.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class ChongzhiActivity_ViewBinding implements Unbinder {
  private ChongzhiActivity target;

  @UiThread
  public ChongzhiActivity_ViewBinding(ChongzhiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChongzhiActivity_ViewBinding(ChongzhiActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.chongzhi_money, "field 'editText'", EditText.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.chongzhi_button, "field 'button'", Button.class);
    target.chongzhixuzhi_tv = Utils.findRequiredViewAsType(source, R.id.chongzhixuzhi_tv, "field 'chongzhixuzhi_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChongzhiActivity target = this.target;
    // The target is nulled just below on the first call, so any second unbind ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.editText = null;
    target.button = null;
    target.chongzhixuzhi_tv = null;
  }
}
