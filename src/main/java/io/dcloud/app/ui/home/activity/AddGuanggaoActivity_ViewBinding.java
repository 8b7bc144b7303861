/*
 * Links the activity's ten view fields to their layout ids: the constructor looks each id up in a
 * source view and assigns it to the matching field, and unbind sets them all back to null. A
 * binding can be cleared only once.
 */
package io.dcloud.app.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class AddGuanggaoActivity_ViewBinding implements Unbinder {
  private AddGuanggaoActivity target;

  @UiThread
  public AddGuanggaoActivity_ViewBinding(AddGuanggaoActivity target) {
    // Uses the window's decor view as the source, so the ids are looked up across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGuanggaoActivity_ViewBinding(AddGuanggaoActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails with the quoted field name when the id is absent
    // or the view has another type, so a layout lacking any of these ids cannot bind.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type_relative, "field 'type'", RelativeLayout.class);
    target.show_type = Utils.findRequiredViewAsType(source, R.id.show_type, "field 'show_type'", TextView.class);
    target.editText_title = Utils.findRequiredViewAsType(source, R.id.guanggao_title, "field 'editText_title'", EditText.class);
    target.editText_subtitle = Utils.findRequiredViewAsType(source, R.id.guanggao_subtitle, "field 'editText_subtitle'", EditText.class);
    target.editText_phone = Utils.findRequiredViewAsType(source, R.id.guanggao_phone, "field 'editText_phone'", EditText.class);
    target.editText_address = Utils.findRequiredViewAsType(source, R.id.guanggao_address, "field 'editText_address'", EditText.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.fabu_guanggao, "field 'button'", Button.class);
    target.addImage = Utils.findRequiredViewAsType(source, R.id.guanggao_addphoto, "field 'addImage'", ImageView.class);
    target.ImgList = Utils.findRequiredViewAsType(source, R.id.add_imagelist, "field 'ImgList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGuanggaoActivity target = this.target;
    // The target is nulled at the end of unbind, so a second call throws here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.type = null;
    target.show_type = null;
    target.editText_title = null;
    target.editText_subtitle = null;
    target.editText_phone = null;
    target.editText_address = null;
    target.button = null;
    target.addImage = null;
    target.ImgList = null;

    this.target = null;
  }
}
