/*
 * Assigns each view field of CommentDetailsActivity from a layout by ID, and clears those fields
 * again on unbind. One constructor searches the activity window's decor view and the other
 * searches any given root. Both fill the same eighteen fields. unbind nulls each field and the
 * binding's own target reference, so it can succeed only once per binding.
 */
package io.dcloud.app.ui.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.view.NoScrollViewPager;
import io.dcloud.app.view.emojitextview.EmojiTextView;

public class CommentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is how a second unbind call is detected.
   */
  private CommentDetailsActivity target;

  @UiThread
  public CommentDetailsActivity_ViewBinding(CommentDetailsActivity target) {
    // The decor view is the window's root, so every ID in the activity's content layout can be
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailsActivity_ViewBinding(CommentDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the ID is missing under source or
    // the view is of another type. The quoted "field ..." text names the field in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_weekIncome = Utils.findRequiredViewAsType(source, R.id.tv_weekIncome, "field 'tv_weekIncome'", TextView.class);
    target.tv_totalIncome = Utils.findRequiredViewAsType(source, R.id.tv_totalIncome, "field 'tv_totalIncome'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", EmojiTextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
    // The field name differs from the ID here: xTabLayout binds R.id.xTab, just as
    // swipeRefreshLayout binds R.id.swipeRefresh and appBarLayout binds R.id.appBar.
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTab, "field 'xTabLayout'", XTabLayout.class);
    // et_talk is public in the activity, but it is bound the same way as the others.
    target.et_talk = Utils.findRequiredViewAsType(source, R.id.et_talk, "field 'et_talk'", EditText.class);
    target.iv_transpond = Utils.findRequiredViewAsType(source, R.id.iv_transpond, "field 'iv_transpond'", ImageView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    target.tv_addFriend = Utils.findRequiredViewAsType(source, R.id.tv_addFriend, "field 'tv_addFriend'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets the binding drop its own reference first and still reach the
    // activity to clear its fields.
    CommentDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, every bound field of the activity reads null until a new binding is made, so
    // later code that touches a view would need it bound again.
    target.toolbar = null;
    target.viewPager = null;
    target.tv_name = null;
    target.iv_sex = null;
    target.iv_head = null;
    target.tv_weekIncome = null;
    target.tv_totalIncome = null;
    target.tv_content = null;
    target.tv_time = null;
    target.rv_img = null;
    target.xTabLayout = null;
    target.et_talk = null;
    target.iv_transpond = null;
    target.tv_comment = null;
    target.swipeRefreshLayout = null;
    target.appBarLayout = null;
    target.tv_addFriend = null;
    target.ll_bottom = null;
  }
}
