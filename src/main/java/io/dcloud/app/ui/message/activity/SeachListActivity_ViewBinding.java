/*
 * Butter Knife binding for SeachListActivity. The constructor looks up the toolbar, the result
 * list and the refresh layout by id in the source view and assigns them to the activity's fields.
 * Each lookup fails if the view is missing or has the wrong type. unbind nulls those fields and
 * may run only once per binding.
 */
package io.dcloud.app.ui.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class SeachListActivity_ViewBinding implements Unbinder {
  private SeachListActivity target;

  @UiThread
  public SeachListActivity_ViewBinding(SeachListActivity target) {
    // Defaults the lookup root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeachListActivity_ViewBinding(SeachListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.searchRecycleview = Utils.findRequiredViewAsType(source, R.id.search_recycleview, "field 'searchRecycleview'", RecyclerView.class);
    target.swipeRefreshSearch = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_search, "field 'swipeRefreshSearch'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeachListActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.searchRecycleview = null;
    target.swipeRefreshSearch = null;
  }
}
