/*
 * Butter Knife binding for TjrRankFragment. The constructor finds each annotated view in source by
 * its id and stores it in the fragment's package-private field. unbind clears those same fields.
 * Each lookup is required, so a layout missing one of these ids or holding the wrong view type
 * fails at bind time instead of leaving a null field. unbind works once per instance; a second
 * call throws IllegalStateException.
 */
package io.dcloud.H5D1FB38E.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.view.CircleImageView;

public class TjrRankFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; setting it to null marks the bindings as released.
   */
  private TjrRankFragment target;

  @UiThread
  public TjrRankFragment_ViewBinding(TjrRankFragment target, View source) {
    this.target = target;

    // The quoted field description goes into the exception message if the view is absent or has
    // the wrong type.
    target.head1 = Utils.findRequiredViewAsType(source, R.id.tjr_head1, "field 'head1'", CircleImageView.class);
    target.name1 = Utils.findRequiredViewAsType(source, R.id.tjr_name1, "field 'name1'", TextView.class);
    target.jifen1 = Utils.findRequiredViewAsType(source, R.id.tjr_jifen1, "field 'jifen1'", TextView.class);
    target.head2 = Utils.findRequiredViewAsType(source, R.id.tjr_head2, "field 'head2'", CircleImageView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.tjr_name2, "field 'name2'", TextView.class);
    target.jifen2 = Utils.findRequiredViewAsType(source, R.id.tjr_jifen2, "field 'jifen2'", TextView.class);
    target.head3 = Utils.findRequiredViewAsType(source, R.id.tjr_head3, "field 'head3'", CircleImageView.class);
    target.name3 = Utils.findRequiredViewAsType(source, R.id.tjr_name3, "field 'name3'", TextView.class);
    target.jifen3 = Utils.findRequiredViewAsType(source, R.id.tjr_jifen3, "field 'jifen3'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.tjr_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear_tjr, "field 'linear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TjrRankFragment target = this.target;
    // Catches a second unbind, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer points at the fragment even though it
    // still clears it below.
    this.target = null;

    // Dropping these references keeps the fragment from holding views of a destroyed hierarchy.
    target.head1 = null;
    target.name1 = null;
    target.jifen1 = null;
    target.head2 = null;
    target.name2 = null;
    target.jifen2 = null;
    target.head3 = null;
    target.name3 = null;
    target.jifen3 = null;
    target.recyclerView = null;
    target.linear = null;
  }
}
