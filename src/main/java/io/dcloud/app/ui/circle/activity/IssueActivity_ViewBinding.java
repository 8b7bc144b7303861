/*
 * ButterKnife binding for IssueActivity. The constructor looks up each required view by id under
 * the given root and assigns it to the matching field. unbind nulls those fields and the target
 * reference, and calling unbind a second time throws IllegalStateException.
 */
package io.dcloud.app.ui.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class IssueActivity_ViewBinding implements Unbinder {
  private IssueActivity target;

  @UiThread
  public IssueActivity_ViewBinding(IssueActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueActivity_ViewBinding(IssueActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under the root or the view is not of the
    // requested type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.idea_send = Utils.findRequiredViewAsType(source, R.id.idea_send, "field 'idea_send'", TextView.class);
    target.idea_content = Utils.findRequiredViewAsType(source, R.id.idea_content, "field 'idea_content'", EditText.class);
    target.ImgList = Utils.findRequiredViewAsType(source, R.id.ImgList, "field 'ImgList'", RecyclerView.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.emoticonButton = Utils.findRequiredViewAsType(source, R.id.emoticonbutton, "field 'emoticonButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails at the check above
    // instead of touching the activity again.
    this.target = null;

    target.toolbar = null;
    target.idea_send = null;
    target.idea_content = null;
    target.ImgList = null;
    target.picture = null;
    target.emoticonButton = null;
  }
}
