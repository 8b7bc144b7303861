/*
 * Binds the activity's views: the constructor finds each view id under the given root and assigns
 * it to the matching activity field, and unbind clears the fields again. The activity's layout
 * must be in place before binding, because every lookup is required.
 */
package io.dcloud.app.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class WithDrawalActivity_ViewBinding implements Unbinder
{
    private WithDrawalActivity target;

    @UiThread
    public WithDrawalActivity_ViewBinding(WithDrawalActivity target)
    {
        // Uses the window's decor view as the root, so the content view has to be set already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithDrawalActivity_ViewBinding(WithDrawalActivity target, View source)
    {
        this.target = target;

        // A missing id or a wrong view type makes this lookup fail with an error that names the
        // field.
        target.editText = Utils.findRequiredViewAsType(source, R.id.money, "field 'editText'", EditText.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.tixian_button, "field 'button'", Button.class);
        target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv_select_bank, "field 'tv'", TextView.class);
        target.tixianyue_tv = Utils.findRequiredViewAsType(source, R.id.tixianyue_tv, "field 'tixianyue_tv'", TextView.class);
        target.bank_image = Utils.findRequiredViewAsType(source, R.id.bank_image, "field 'bank_image'", ImageView.class);
        target.bank_name = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bank_name'", TextView.class);
        target.bank_username = Utils.findRequiredViewAsType(source, R.id.bank_username, "field 'bank_username'", TextView.class);
        target.second_relative = Utils.findRequiredViewAsType(source, R.id.second, "field 'second_relative'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // view_money is bound as a plain View with no cast, since it only serves as the popup
        // anchor.
        target.view_y = Utils.findRequiredView(source, R.id.view_money, "field 'view_y'");

        target.tixianxuzhi_tv = Utils.findRequiredViewAsType(source,R.id.tixianxuzhi_tv,"field 'tixianxuzhi_tv'",TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        WithDrawalActivity target = this.target;
        // Because target is cleared on the first call, a second unbind throws instead of nulling
        // the fields twice.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields lets the activity drop its references to the bound views.
        target.editText = null;
        target.button = null;
        target.relative = null;
        target.tv = null;
        target.tixianyue_tv = null;
        target.bank_image = null;
        target.bank_name = null;
        target.bank_username = null;
        target.second_relative = null;
        target.toolbar = null;
        target.view_y = null;
        target.tixianxuzhi_tv = null;

    }
}
