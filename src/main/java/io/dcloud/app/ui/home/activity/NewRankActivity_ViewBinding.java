/*
 * Binds NewRankActivity's four view fields by id and clears them again on unbind. The one-argument
 * constructor searches the activity window's decor view, and the two-argument form searches any
 * given source view. findRequiredViewAsType looks up each id and casts it to the field's type, and
 * the quoted field name is used in its error message.
 */
package io.dcloud.app.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class NewRankActivity_ViewBinding implements Unbinder {
  private NewRankActivity target;

  @UiThread
  public NewRankActivity_ViewBinding(NewRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewRankActivity_ViewBinding(NewRankActivity target, View source) {
    this.target = target;

    target.rankall_tv = Utils.findRequiredViewAsType(source, R.id.rankall_tv, "field 'rankall_tv'", TextView.class);
    target.rankweek_tv = Utils.findRequiredViewAsType(source, R.id.rankweek_tv, "field 'rankweek_tv'", TextView.class);
    target.ranktuijianren_tv = Utils.findRequiredViewAsType(source, R.id.ranktuijianren_tv, "field 'ranktuijianren_tv'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back_index_to, "field 'back'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRankActivity target = this.target;
    // Clearing target first makes a second unbind call fail with this exception instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankall_tv = null;
    target.rankweek_tv = null;
    target.ranktuijianren_tv = null;
    target.back = null;
  }
}
