/*
 * Connects MyErWeiMaActivity's eight view fields, namely toolbar, avatar, name and number texts,
 * QR image, share button, caption and share area, to their views by id, and clears them all on
 * unbind.
 */
package io.dcloud.app.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.view.CircleImageView;

public class MyErWeiMaActivity_ViewBinding implements Unbinder {
  private MyErWeiMaActivity target;

  @UiThread
  public MyErWeiMaActivity_ViewBinding(MyErWeiMaActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyErWeiMaActivity_ViewBinding(MyErWeiMaActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view is not of the
    // given class, so a layout lacking any of these ids stops the screen from opening.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.shareErweima = Utils.findRequiredViewAsType(source, R.id.share_erweima, "field 'shareErweima'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv'", TextView.class);
    target.shareLinearLayout = Utils.findRequiredViewAsType(source, R.id.share_LinearLayout, "field 'shareLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyErWeiMaActivity target = this.target;
    // A second unbind throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views once unbound.
    target.toolbar = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvUsername = null;
    target.ivCode = null;
    target.shareErweima = null;
    target.tv = null;
    target.shareLinearLayout = null;
  }
}
