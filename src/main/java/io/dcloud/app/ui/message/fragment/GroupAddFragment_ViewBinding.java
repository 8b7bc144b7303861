/*
 * Wires a GroupAddFragment's layout views into its fields and later releases them. The constructor
 * looks up twenty-five view ids under the given root view. It writes each cast result straight
 * into a package-visible field of the fragment, so every id must be present in the layout with a
 * compatible view class. unbind() is the counterpart: it may run only once per binding, drops the
 * stored fragment reference and nulls the same twenty-five fields, so the fragment stops holding
 * the view tree.
 */
package io.dcloud.app.ui.message.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.view.RoundImageView;

/**
 * Holds the fragment whose fields were filled. A null value marks a binding that has already been
 * released, and unbind() uses that to reject a second call.
 */
public class GroupAddFragment_ViewBinding implements Unbinder {
  private GroupAddFragment target;

  /**
   * Must run on the main thread with source being the inflated root. Each lookup is required, so a
   * missing id or a view of another class makes ButterKnife throw an IllegalStateException naming
   * the field. Fields assigned before the failing lookup stay set.
   */
  @UiThread
  public GroupAddFragment_ViewBinding(GroupAddFragment target, View source) {
    this.target = target;

    target.ll_recommend1 = Utils.findRequiredViewAsType(source, R.id.ll_recommend1, "field 'll_recommend1'", LinearLayout.class);
    target.ll_recommend2 = Utils.findRequiredViewAsType(source, R.id.ll_recommend2, "field 'll_recommend2'", LinearLayout.class);
    target.ll_interest1 = Utils.findRequiredViewAsType(source, R.id.ll_interest1, "field 'll_interest1'", LinearLayout.class);
    target.ll_interest2 = Utils.findRequiredViewAsType(source, R.id.ll_interest2, "field 'll_interest2'", LinearLayout.class);
    // The four image fields are typed as RoundImageView, so those ids must point at that view
    // class in the layout, not at a plain ImageView.
    target.iv_recommend1 = Utils.findRequiredViewAsType(source, R.id.iv_recommend1, "field 'iv_recommend1'", RoundImageView.class);
    target.iv_recommend2 = Utils.findRequiredViewAsType(source, R.id.iv_recommend2, "field 'iv_recommend2'", RoundImageView.class);
    target.iv_interest1 = Utils.findRequiredViewAsType(source, R.id.iv_interest1, "field 'iv_interest1'", RoundImageView.class);
    target.iv_interest2 = Utils.findRequiredViewAsType(source, R.id.iv_interest2, "field 'iv_interest2'", RoundImageView.class);
    target.tv_recommend_name1 = Utils.findRequiredViewAsType(source, R.id.tv_recommend_name1, "field 'tv_recommend_name1'", TextView.class);
    target.tv_recommend_name2 = Utils.findRequiredViewAsType(source, R.id.tv_recommend_name2, "field 'tv_recommend_name2'", TextView.class);
    target.tv_recommend_num1 = Utils.findRequiredViewAsType(source, R.id.tv_recommend_num1, "field 'tv_recommend_num1'", TextView.class);
    target.tv_recommend_num2 = Utils.findRequiredViewAsType(source, R.id.tv_recommend_num2, "field 'tv_recommend_num2'", TextView.class);
    target.tv_recommend_content1 = Utils.findRequiredViewAsType(source, R.id.tv_recommend_content1, "field 'tv_recommend_content1'", TextView.class);
    target.tv_recommend_content2 = Utils.findRequiredViewAsType(source, R.id.tv_recommend_content2, "field 'tv_recommend_content2'", TextView.class);
    target.tv_interest_name1 = Utils.findRequiredViewAsType(source, R.id.tv_interest_name1, "field 'tv_interest_name1'", TextView.class);
    target.tv_interest_name2 = Utils.findRequiredViewAsType(source, R.id.tv_interest_name2, "field 'tv_interest_name2'", TextView.class);
    target.tv_interest_num1 = Utils.findRequiredViewAsType(source, R.id.tv_interest_num1, "field 'tv_interest_num1'", TextView.class);
    target.tv_interest_num2 = Utils.findRequiredViewAsType(source, R.id.tv_interest_num2, "field 'tv_interest_num2'", TextView.class);
    target.tv_interest_content1 = Utils.findRequiredViewAsType(source, R.id.tv_interest_content1, "field 'tv_interest_content1'", TextView.class);
    target.tv_interest_content2 = Utils.findRequiredViewAsType(source, R.id.tv_interest_content2, "field 'tv_interest_content2'", TextView.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // The id ll_system is bound as a ScrollView, so the layout element behind it must be a
    // ScrollView or a subclass of it.
    target.llSystem = Utils.findRequiredViewAsType(source, R.id.ll_system, "field 'llSystem'", ScrollView.class);
    target.swipeRefreshCar = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_car, "field 'swipeRefreshCar'", SwipeRefreshLayout.class);
    target.erweima = Utils.findRequiredViewAsType(source, R.id.erweima, "field 'erweima'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local before the field is cleared, so the nulling below still
    // reaches the fragment after this binding forgets it.
    GroupAddFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing happens before the field writes, so a repeated call fails at the check above
    // instead of touching the fragment twice.
    this.target = null;

    // Every field set in the constructor is nulled here. A field added there needs a matching line
    // here, or the fragment keeps a reference to a destroyed view.
    target.ll_recommend1 = null;
    target.ll_recommend2 = null;
    target.ll_interest1 = null;
    target.ll_interest2 = null;
    target.iv_recommend1 = null;
    target.iv_recommend2 = null;
    target.iv_interest1 = null;
    target.iv_interest2 = null;
    target.tv_recommend_name1 = null;
    target.tv_recommend_name2 = null;
    target.tv_recommend_num1 = null;
    target.tv_recommend_num2 = null;
    target.tv_recommend_content1 = null;
    target.tv_recommend_content2 = null;
    target.tv_interest_name1 = null;
    target.tv_interest_name2 = null;
    target.tv_interest_num1 = null;
    target.tv_interest_num2 = null;
    target.tv_interest_content1 = null;
    target.tv_interest_content2 = null;
    target.iv_search = null;
    target.et_search = null;
    target.llSystem = null;
    target.swipeRefreshCar = null;
    target.erweima = null;
  }
}
