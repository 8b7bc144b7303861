/*
 * Wires AddPhotoActivity to its layout: each bound field is looked up in the root view, and the
 * back, save and add views get listeners that forward to onViewClicked. unbind nulls the fields
 * and detaches those listeners, and can be called only once.
 */
package io.dcloud.app.ui.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class AddPhotoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind fails on the null check.
   */
  private AddPhotoActivity target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners.
   */
  private View view2131755377;

  private View view2131755250;

  private View view2131755248;

  @UiThread
  public AddPhotoActivity_ViewBinding(AddPhotoActivity target) {
    // The decor view as root lets lookups reach the toolbar views and the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPhotoActivity_ViewBinding(final AddPhotoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws here, naming the field and the handler bound to that view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755377 = view;
    // The debouncing listener ignores a click that arrives before the previous one is handled, so
    // one tap cannot start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131755250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The grid is bound as a plain field; its taps are handled by ComposeImageAdapter, not here.
    target.mRvImgList = Utils.findRequiredViewAsType(source, R.id.rv_img_list, "field 'mRvImgList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onViewClicked'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    view2131755248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPhotoActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.tvSave = null;
    target.mRvImgList = null;
    target.mIvAdd = null;

    // Detaching each listener keeps clicks from reaching the activity after its fields are nulled.
    view2131755377.setOnClickListener(null);
    view2131755377 = null;
    view2131755250.setOnClickListener(null);
    view2131755250 = null;
    view2131755248.setOnClickListener(null);
    view2131755248 = null;
  }
}
