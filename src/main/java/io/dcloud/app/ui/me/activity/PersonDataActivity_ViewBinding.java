/*
 * Binds the profile screen's views into PersonDataActivity's fields and routes clicks on its five
 * selectable rows to onViewClicked. Construction looks up each view by id and requires it to exist
 * with the expected class. For the five rows it also keeps the row view and sets a debouncing
 * click listener on it. unbind, allowed once per instance, sets every field to null and then
 * removes those five listeners.
 */
package io.dcloud.app.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.view.CircleImageView;

public class PersonDataActivity_ViewBinding implements Unbinder {
  private PersonDataActivity target;

  /**
   * This field and the four below each keep one clickable row, so unbind can remove that row's
   * listener after the activity's fields are cleared.
   */
  private View view2131756050;

  private View view2131756052;

  private View view2131756054;

  private View view2131756056;

  private View view2131756059;

  @UiThread
  public PersonDataActivity_ViewBinding(PersonDataActivity target) {
    // Searches the whole window decor view, so each id must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonDataActivity_ViewBinding(final PersonDataActivity target, View source) {
    this.target = target;

    // Reused for each clickable row: first looked up untyped so a listener can be set, then cast
    // for the field.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_save'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.personDataHeadImg = Utils.findRequiredViewAsType(source, R.id.personData_headImg, "field 'personDataHeadImg'", CircleImageView.class);
    target.personDataName = Utils.findRequiredViewAsType(source, R.id.personData_name, "field 'personDataName'", EditText.class);
    target.personDataSex = Utils.findRequiredViewAsType(source, R.id.personData_sex, "field 'personDataSex'", TextView.class);
    // findRequiredView throws if the id is absent. The description names both the field and the
    // click method so that error points to either binding.
    view = Utils.findRequiredView(source, R.id.personData_Rea_sex, "field 'personDataReaSex' and method 'onViewClicked'");
    // castView throws if the row is not a RelativeLayout.
    target.personDataReaSex = Utils.castView(view, R.id.personData_Rea_sex, "field 'personDataReaSex'", RelativeLayout.class);
    view2131756050 = view;
    // ButterKnife's debouncing listener drops a click that comes while an earlier debounced click
    // is still being handled, then forwards it through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five rows call the same method, which tells them apart with view.getId().
        target.onViewClicked(v);
      }
    });
    target.personDataOld = Utils.findRequiredViewAsType(source, R.id.personData_old, "field 'personDataOld'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personData_Rea_old, "field 'personDataReaOld' and method 'onViewClicked'");
    target.personDataReaOld = Utils.castView(view, R.id.personData_Rea_old, "field 'personDataReaOld'", RelativeLayout.class);
    view2131756052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.personDataWork = Utils.findRequiredViewAsType(source, R.id.personData_work, "field 'personDataWork'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personData_Rea_work, "field 'personDataReaWork' and method 'onViewClicked'");
    target.personDataReaWork = Utils.castView(view, R.id.personData_Rea_work, "field 'personDataReaWork'", RelativeLayout.class);
    view2131756054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.personDataIncome = Utils.findRequiredViewAsType(source, R.id.personData_income, "field 'personDataIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personData_Rea_income, "field 'personDataReaIncome' and method 'onViewClicked'");
    target.personDataReaIncome = Utils.castView(view, R.id.personData_Rea_income, "field 'personDataReaIncome'", RelativeLayout.class);
    view2131756056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Region, hobby, mailbox and address fields are bound without click handling.
    target.personDataOftenRegion = Utils.findRequiredViewAsType(source, R.id.personData_oftenRegion, "field 'personDataOftenRegion'", EditText.class);
    target.personDataHobby = Utils.findRequiredViewAsType(source, R.id.personData_hobby, "field 'personDataHobby'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personData_Rea_hobby, "field 'personDataReaHobby' and method 'onViewClicked'");
    target.personDataReaHobby = Utils.castView(view, R.id.personData_Rea_hobby, "field 'personDataReaHobby'", RelativeLayout.class);
    view2131756059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.personDataIdCard = Utils.findRequiredViewAsType(source, R.id.personData_IdCard, "field 'personDataIdCard'", EditText.class);
    target.personDataMailbox = Utils.findRequiredViewAsType(source, R.id.personData_mailbox, "field 'personDataMailbox'", EditText.class);
    target.personDataWorkAddress = Utils.findRequiredViewAsType(source, R.id.personData_workAddress, "field 'personDataWorkAddress'", EditText.class);
    target.personDataNowAddress = Utils.findRequiredViewAsType(source, R.id.personData_nowAddress, "field 'personDataNowAddress'", EditText.class);
    target.personDataEmergency = Utils.findRequiredViewAsType(source, R.id.personData_Emergency, "field 'personDataEmergency'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonDataActivity target = this.target;
    // this.target is null after the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-two view fields of the activity are cleared before the listeners are touched.
    target.toolbar = null;
    target.tv_save = null;
    target.iv_back = null;
    target.tvTitle = null;
    target.personDataHeadImg = null;
    target.personDataName = null;
    target.personDataSex = null;
    target.personDataReaSex = null;
    target.personDataOld = null;
    target.personDataReaOld = null;
    target.personDataWork = null;
    target.personDataReaWork = null;
    target.personDataIncome = null;
    target.personDataReaIncome = null;
    target.personDataOftenRegion = null;
    target.personDataHobby = null;
    target.personDataReaHobby = null;
    target.personDataIdCard = null;
    target.personDataMailbox = null;
    target.personDataWorkAddress = null;
    target.personDataNowAddress = null;
    target.personDataEmergency = null;

    // Removing each listener matters because each one captures target; clearing the row reference
    // afterwards lets the binding drop the view.
    view2131756050.setOnClickListener(null);
    view2131756050 = null;
    view2131756052.setOnClickListener(null);
    view2131756052 = null;
    view2131756054.setOnClickListener(null);
    view2131756054 = null;
    view2131756056.setOnClickListener(null);
    view2131756056 = null;
    view2131756059.setOnClickListener(null);
    view2131756059 = null;
  }
}
