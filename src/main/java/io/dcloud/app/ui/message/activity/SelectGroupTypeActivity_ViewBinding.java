/*
 * Binds the eleven views SelectGroupTypeActivity works with by resource id: the toolbar, three row
 * layouts, three icon and label pairs, and the next button. It nulls them all again on unbind.
 * Each lookup uses Utils.findRequiredViewAsType, which fails with the quoted field name when the
 * id is missing from the layout or the view has a different class. Renaming a field or an id
 * therefore means changing both the lookup here and the matching line in unbind.
 */
package io.dcloud.app.ui.message.activity;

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

public class SelectGroupTypeActivity_ViewBinding implements Unbinder {
  private SelectGroupTypeActivity target;

  @UiThread
  public SelectGroupTypeActivity_ViewBinding(SelectGroupTypeActivity target) {
    // Searching from the decor view requires the activity's layout to be inflated before this
    // constructor runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGroupTypeActivity_ViewBinding(SelectGroupTypeActivity target, View source) {
    // The target is kept so unbind can later clear fields on the same activity instance it filled.
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lin_busines = Utils.findRequiredViewAsType(source, R.id.lin_busines, "field 'lin_busines'", LinearLayout.class);
    target.lin_government = Utils.findRequiredViewAsType(source, R.id.lin_government, "field 'lin_government'", LinearLayout.class);
    target.lin_life = Utils.findRequiredViewAsType(source, R.id.lin_life, "field 'lin_life'", LinearLayout.class);
    target.imageView_bussines = Utils.findRequiredViewAsType(source, R.id.Creat_BusinessGroup_image, "field 'imageView_bussines'", ImageView.class);
    target.tv_bussines = Utils.findRequiredViewAsType(source, R.id.Creat_BusinessGroup, "field 'tv_bussines'", TextView.class);
    target.imageView_GovernmentGroup = Utils.findRequiredViewAsType(source, R.id.Creat_GovernmentGroup_image, "field 'imageView_GovernmentGroup'", ImageView.class);
    target.tv_government = Utils.findRequiredViewAsType(source, R.id.Creat_GovernmentGroup, "field 'tv_government'", TextView.class);
    target.imageView_life = Utils.findRequiredViewAsType(source, R.id.Creat_LifeGroup_image, "field 'imageView_life'", ImageView.class);
    target.tv_life = Utils.findRequiredViewAsType(source, R.id.Creat_LifeGroup, "field 'tv_life'", TextView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.Creat_GroupType_next, "field 'tv_next'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGroupTypeActivity target = this.target;
    // Guards against a second unbind: the first call nulls target, so a repeat throws rather than
    // silently clearing an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.lin_busines = null;
    target.lin_government = null;
    target.lin_life = null;
    target.imageView_bussines = null;
    target.tv_bussines = null;
    target.imageView_GovernmentGroup = null;
    target.tv_government = null;
    target.imageView_life = null;
    target.tv_life = null;
    target.tv_next = null;
  }
}
