/*
 * Finds RegisterActivity5's thirteen bound views by id under a root view and assigns them to its
 * fields: ten tiles, head, next and toolbar. unbind later sets them all back to null. The
 * one-argument constructor uses the window's decor view as that root, so the activity's content
 * view must already be set when it runs.
 */
package io.dcloud.app.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class RegisterActivity5_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written; it becomes null after unbind, which marks the binding
   * as cleared.
   */
  private RegisterActivity5 target;

  @UiThread
  public RegisterActivity5_ViewBinding(RegisterActivity5 target) {
    // The decor view contains the whole window, so every id below is searched across the full
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity5_ViewBinding(RegisterActivity5 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is absent or the view is not of the given
    // class. The quoted text names the field in that error.
    target.guanzhu1 = Utils.findRequiredViewAsType(source, R.id.guanzhu1, "field 'guanzhu1'", ImageView.class);
    target.guanzhu2 = Utils.findRequiredViewAsType(source, R.id.guanzhu2, "field 'guanzhu2'", ImageView.class);
    target.guanzhu3 = Utils.findRequiredViewAsType(source, R.id.guanzhu3, "field 'guanzhu3'", ImageView.class);
    target.guanzhu4 = Utils.findRequiredViewAsType(source, R.id.guanzhu4, "field 'guanzhu4'", ImageView.class);
    target.guanzhu5 = Utils.findRequiredViewAsType(source, R.id.guanzhu5, "field 'guanzhu5'", ImageView.class);
    target.guanzhu6 = Utils.findRequiredViewAsType(source, R.id.guanzhu6, "field 'guanzhu6'", ImageView.class);
    target.guanzhu7 = Utils.findRequiredViewAsType(source, R.id.guanzhu7, "field 'guanzhu7'", ImageView.class);
    target.guanzhu8 = Utils.findRequiredViewAsType(source, R.id.guanzhu8, "field 'guanzhu8'", ImageView.class);
    target.guanzhu9 = Utils.findRequiredViewAsType(source, R.id.guanzhu9, "field 'guanzhu9'", ImageView.class);
    target.guanzhu10 = Utils.findRequiredViewAsType(source, R.id.guanzhu10, "field 'guanzhu10'", ImageView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head_guanzhu, "field 'head'", ImageView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next_guanzhu, "field 'next'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity5 target = this.target;
    // A second unbind throws here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call hits the check
    // above.
    this.target = null;

    target.guanzhu1 = null;
    target.guanzhu2 = null;
    target.guanzhu3 = null;
    target.guanzhu4 = null;
    target.guanzhu5 = null;
    target.guanzhu6 = null;
    target.guanzhu7 = null;
    target.guanzhu8 = null;
    target.guanzhu9 = null;
    target.guanzhu10 = null;
    target.head = null;
    target.next = null;
    target.toolbar = null;
  }
}
