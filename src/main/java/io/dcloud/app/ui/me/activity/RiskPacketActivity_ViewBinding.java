/*
 * Binds RiskPacketActivity's view fields and wires click handling for seven of them. Each
 * clickable view is looked up once, cast to its field type, kept in a private field, and given a
 * DebouncingOnClickListener that forwards the tapped view to onViewClicked. That method then tells
 * the views apart by id. The five amount text views are bound without listeners, since they only
 * display. Keeping the raw clickable views lets unbind detach their listeners after the activity's
 * fields have been nulled. The constructor must finish before any tap is handled, and unbind may
 * run only once.
 */
package io.dcloud.app.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class RiskPacketActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value means the bindings are already
     * gone.
     */
    private RiskPacketActivity target;

    /**
     * Raw references to the seven clickable views, held only so unbind can remove their listeners.
     */
    private View ivBackView;
    private View tvRecordView;
    private View rvOneView;
    private View rvFiveView;
    private View rvTenView;
    private View rvTwentyView;
    private View rvFiftyView;

    @UiThread
    public RiskPacketActivity_ViewBinding(RiskPacketActivity target) {
        // With no explicit root, the activity's decor view is searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RiskPacketActivity_ViewBinding(final RiskPacketActivity target, View source) {
        this.target = target;

        View view;
        // The lookup fails if the id is absent. The error text names both the field and the click
        // method that depend on it.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        // castView fails if the view found is not an ImageView, so a layout change that swaps the
        // widget type is caught at bind time.
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener suppresses repeated taps in quick succession, so a double tap on
        // a tile does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_record, "field 'mTvRecord' and method 'onViewClicked'");
        target.mTvRecord = Utils.castView(view, R.id.tv_record, "field 'mTvRecord'", TextView.class);
        tvRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The amount labels are display-only and get no listener.
        target.mTvOneMoney = Utils.findRequiredViewAsType(source, R.id.tv_one_money, "field 'mTvOneMoney'", TextView.class);
        target.mTvFiveMoney = Utils.findRequiredViewAsType(source, R.id.tv_five_money, "field 'mTvFiveMoney'", TextView.class);
        target.mTvTenMoney = Utils.findRequiredViewAsType(source, R.id.tv_ten_money, "field 'mTvTenMoney'", TextView.class);
        target.mTvTwentyMoney = Utils.findRequiredViewAsType(source, R.id.tv_twenty_money, "field 'mTvTwentyMoney'", TextView.class);
        target.mTvFiftyMoney = Utils.findRequiredViewAsType(source, R.id.tv_fifty_money, "field 'mTvFiftyMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rv_one, "field 'mRvOne' and method 'onViewClicked'");
        target.mRvOne = Utils.castView(view, R.id.rv_one, "field 'mRvOne'", RelativeLayout.class);
        rvOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_five, "field 'mRvFive' and method 'onViewClicked'");
        target.mRvFive = Utils.castView(view, R.id.rv_five, "field 'mRvFive'", RelativeLayout.class);
        rvFiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_ten, "field 'mRvTen' and method 'onViewClicked'");
        target.mRvTen = Utils.castView(view, R.id.rv_ten, "field 'mRvTen'", RelativeLayout.class);
        rvTenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_twenty, "field 'mRvTwenty' and method 'onViewClicked'");
        target.mRvTwenty = Utils.castView(view, R.id.rv_twenty, "field 'mRvTwenty'", RelativeLayout.class);
        rvTwentyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_fifty, "field 'mRvFifty' and method 'onViewClicked'");
        target.mRvFifty = Utils.castView(view, R.id.rv_fifty, "field 'mRvFifty'", RelativeLayout.class);
        rvFiftyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RiskPacketActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the binding no longer refers to the activity
        // even while it tears down.
        this.target = null;

        target.mIvBack = null;
        target.mTvRecord = null;
        target.mTvOneMoney = null;
        target.mTvFiveMoney = null;
        target.mTvTenMoney = null;
        target.mTvTwentyMoney = null;
        target.mTvFiftyMoney = null;
        target.mRvOne = null;
        target.mRvFive = null;
        target.mRvTen = null;
        target.mRvTwenty = null;
        target.mRvFifty = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // back into the activity after unbind.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvRecordView.setOnClickListener(null);
        tvRecordView = null;
        rvOneView.setOnClickListener(null);
        rvOneView = null;
        rvFiveView.setOnClickListener(null);
        rvFiveView = null;
        rvTenView.setOnClickListener(null);
        rvTenView = null;
        rvTwentyView.setOnClickListener(null);
        rvTwentyView = null;
        rvFiftyView.setOnClickListener(null);
        rvFiftyView = null;
    }
}
