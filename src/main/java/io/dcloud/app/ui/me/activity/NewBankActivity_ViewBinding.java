/*
 * Connects NewBankActivity's bound view fields to their views and clears them again. Each
 * constructor looks up the eight views by id under the given root. Utils.findRequiredViewAsType
 * throws if a view is missing or is not of the expected class, so binding fails at once rather
 * than leaving a null field. unbind nulls the same eight fields and may be called only once.
 */
package io.dcloud.app.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class NewBankActivity_ViewBinding implements Unbinder {
  private NewBankActivity target;

  @UiThread
  public NewBankActivity_ViewBinding(NewBankActivity target) {
    // Uses the window's decor view as the root so the ids are found anywhere in the activity's
    // content. The activity's layout must therefore already be set when this is constructed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewBankActivity_ViewBinding(NewBankActivity target, View source) {
    this.target = target;

    target.addButton = Utils.findRequiredViewAsType(source, R.id.addBank, "field 'addButton'", Button.class);
    target.name_edittext = Utils.findRequiredViewAsType(source, R.id.new_bankname, "field 'name_edittext'", EditText.class);
    target.banknumber_editTex = Utils.findRequiredViewAsType(source, R.id.new_bankNumber, "field 'banknumber_editTex'", EditText.class);
    target.new_bankAddress = Utils.findRequiredViewAsType(source, R.id.new_bankAddress, "field 'new_bankAddress'", EditText.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.zhanghu_type, "field 'textView'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.zengjia_linearlayout, "field 'mLinearLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.address_bank, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewBankActivity target = this.target;
    // The first unbind clears target, so a second call fails here instead of nulling fields on an
    // activity that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addButton = null;
    target.name_edittext = null;
    target.banknumber_editTex = null;
    target.new_bankAddress = null;
    target.textView = null;
    target.mLinearLayout = null;
    target.toolbar = null;
    target.linearLayout = null;
  }
}
