/*
 * Connects AllRankFragment's seven view fields to views under a root and clears them again. The
 * constructor looks up each id with Utils.findRequiredViewAsType, which throws if a view is absent
 * or of another type; the quoted field text appears in that error. unbind sets every field to null
 * and drops the target, so calling it a second time throws IllegalStateException.
 */
package io.dcloud.H5D1FB38E.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.view.CircleImageView;

public class AllRankFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private AllRankFragment target;

  @UiThread
  public AllRankFragment_ViewBinding(AllRankFragment target, View source) {
    this.target = target;

    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rea, "field 'relativeLayout'", RelativeLayout.class);
    target.tv_norank = Utils.findRequiredViewAsType(source, R.id.no_rank, "field 'tv_norank'", TextView.class);
    target.image_head = Utils.findRequiredViewAsType(source, R.id.my_headimg, "field 'image_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'tv_name'", TextView.class);
    target.tv_jifen = Utils.findRequiredViewAsType(source, R.id.my_jifen, "field 'tv_jifen'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rank_view, "field 'recyclerView'", RecyclerView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared after the target reference is dropped.
    AllRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.tv_norank = null;
    target.image_head = null;
    target.tv_name = null;
    target.tv_jifen = null;
    target.recyclerView = null;
    target.lin = null;
  }
}
