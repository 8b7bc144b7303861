/*
 * Ties the views of the inflated MeFragment layout to the fragment's fields and releases them
 * again. The constructor looks up each view in source by resource id and assigns it to a field,
 * casting it to the field's declared type. unbind nulls the same fields so the fragment stops
 * holding the view tree. The constructor must run once per view hierarchy before the fragment
 * reads any of these fields, and unbind may follow it only once. No click listeners are attached
 * here, so this binding holds nothing beyond the field references.
 */
package io.dcloud.app.ui.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.view.CircleImageView;

public class MeFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released, which is how a second unbind is detected.
     */
    private MeFragment target;

    /**
     * Every lookup is required. ButterKnife's Utils throws IllegalStateException, naming the
     * quoted field, if the id is absent from source. A view of another class fails the cast. So
     * the layout must contain all twenty-six ids listed below.
     */
    @UiThread
    public MeFragment_ViewBinding(MeFragment target, View source) {
        this.target = target;
        target.chongzhi_relative = Utils.findRequiredViewAsType(source, R.id.chongzhi_relative, "field 'chongzhi_relative'", RelativeLayout.class);
        target.order_allcount_tv = Utils.findRequiredViewAsType(source, R.id.order_allcount_tv, "field 'order_allcount_tv'", TextView.class);
        // Field names and resource ids do not always match: shenfen_image comes from
        // myshenfen_iamge, and relative_houban from relative_huoban. A layout rename must follow
        // the id, not the field.
        target.shenfen_image = Utils.findRequiredViewAsType(source, R.id.myshenfen_iamge, "field 'shenfen_image'", ImageView.class);
        target.sex_image = Utils.findRequiredViewAsType(source, R.id.mysex_image, "field 'sex_image'", ImageView.class);
        target.name_tv = Utils.findRequiredViewAsType(source, R.id.myname_tv, "field 'name_tv'", TextView.class);
        target.huiyuan_Tv = Utils.findRequiredViewAsType(source, R.id.huiyuan_type, "field 'huiyuan_Tv'", TextView.class);
        target.yue_tv_me = Utils.findRequiredViewAsType(source, R.id.yue_tv_me, "field 'yue_tv_me'", TextView.class);
        target.order_linearlayout = Utils.findRequiredViewAsType(source, R.id.my_order, "field 'order_linearlayout'", LinearLayout.class);
        target.relative_persooInfo = Utils.findRequiredViewAsType(source, R.id.relative_personInfo, "field 'relative_persooInfo'", RelativeLayout.class);
        target.relative_zhanghuInfo = Utils.findRequiredViewAsType(source, R.id.relative_zhanghuInfo, "field 'relative_zhanghuInfo'", RelativeLayout.class);
        target.relative_houban = Utils.findRequiredViewAsType(source, R.id.relative_huoban, "field 'relative_houban'", RelativeLayout.class);
        target.relative_collect = Utils.findRequiredViewAsType(source, R.id.relative_collect, "field 'relative_collect'", RelativeLayout.class);
        target.tixian_relative = Utils.findRequiredViewAsType(source, R.id.tixian_relative, "field 'tixian_relative'", RelativeLayout.class);
        target.relative_safesetting = Utils.findRequiredViewAsType(source, R.id.relative_safesetting, "field 'relative_safesetting'", RelativeLayout.class);
        target.relative_fankui = Utils.findRequiredViewAsType(source, R.id.relative_fankui, "field 'relative_fankui'", RelativeLayout.class);
        target.relative_bangzhu = Utils.findRequiredViewAsType(source, R.id.relative_bangzhu, "field 'relative_bangzhu'", RelativeLayout.class);
        target.relative_aboutus = Utils.findRequiredViewAsType(source, R.id.relative_aboutus, "field 'relative_aboutus'", RelativeLayout.class);
        target.erweima = Utils.findRequiredViewAsType(source, R.id.erweima, "field 'erweima'", ImageView.class);//二维码
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.head_image = Utils.findRequiredViewAsType(source, R.id.imageView_head, "field 'head_image'", CircleImageView.class);
        // Bound as a plain View with no cast, so any widget type under this id is accepted.
        target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
        target.mRelativePacket = Utils.findRequiredViewAsType(source, R.id.relative_packet, "field 'mRelativePacket'", RelativeLayout.class);
        target.mIvRed = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'mIvRed'", ImageView.class);
        target.mFive = Utils.findRequiredViewAsType(source, R.id.five, "field 'mFive'", ImageView.class);
        target.mNine = Utils.findRequiredViewAsType(source, R.id.nine, "field 'mNine'", ImageView.class);
        target.mNine1 = Utils.findRequiredViewAsType(source, R.id.nine_1, "field 'mNine1'", ImageView.class);

    }

    /**
     * Marked CallSuper so a subclass that overrides unbind must still call this version to clear
     * the fields.
     */
    @CallSuper
    @Override
    public void unbind() {
        MeFragment target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The same twenty-six fields set in the constructor are nulled here, which lets the views
        // be collected while the fragment object lives on.
        target.chongzhi_relative = null;
        target.order_allcount_tv = null;
        target.shenfen_image = null;
        target.sex_image = null;
        target.name_tv = null;
        target.huiyuan_Tv = null;
        target.yue_tv_me = null;
        target.order_linearlayout = null;
        target.relative_persooInfo = null;
        target.relative_zhanghuInfo = null;
        target.relative_houban = null;
        target.relative_collect = null;
        target.tixian_relative = null;
        target.relative_safesetting = null;
        target.relative_fankui = null;
        target.relative_bangzhu = null;
        target.relative_aboutus = null;
        target.erweima = null;
        target.toolbar = null;
        target.head_image = null;

        target.mView = null;
        target.mRelativePacket = null;
        target.mIvRed = null;
        target.mFive = null;
        target.mNine = null;
        target.mNine1 = null;
    }
}
