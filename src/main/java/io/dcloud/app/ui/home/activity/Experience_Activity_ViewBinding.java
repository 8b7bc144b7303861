/*
 * Assigns the four views that Experience_Activity needs by looking up each id under a source view,
 * and clears them again on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType fails, rather than returning null, when a view is missing or has the
 * wrong type; the quoted field name appears in that error.
 */
package io.dcloud.app.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class Experience_Activity_ViewBinding implements Unbinder {
  private Experience_Activity target;

  @UiThread
  public Experience_Activity_ViewBinding(Experience_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Experience_Activity_ViewBinding(Experience_Activity target, View source) {
    this.target = target;

    target.odds_tv = Utils.findRequiredViewAsType(source, R.id.odds_tv_exp, "field 'odds_tv'", TextView.class);
    target.bigodds_tv = Utils.findRequiredViewAsType(source, R.id.bigodds_tv_exp, "field 'bigodds_tv'", TextView.class);
    target.odds_framelayout = Utils.findRequiredViewAsType(source, R.id.odds_framelayout, "field 'odds_framelayout'", FrameLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back_index, "field 'back'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Experience_Activity target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of repeating
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.odds_tv = null;
    target.bigodds_tv = null;
    target.odds_framelayout = null;
    target.back = null;
  }
}
