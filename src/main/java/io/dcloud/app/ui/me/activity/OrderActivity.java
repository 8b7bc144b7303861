/*
 * Shows the user's orders as two tabs over one frame, holding GoodsOrder_Fragment and
 * BigGoodsOrder_Fragment. initView wires the two tab labels and the back row, then init shows the
 * goods-order fragment and marks its tab selected. Each tab click first updates which label is
 * selected, then swaps the matching fragment into order_framelayout through one FragmentSwitcher
 * that is created lazily. The back row finishes the activity.
 */
package io.dcloud.app.ui.me.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.app.ui.me.fragment.BigGoodsOrder_Fragment;
import io.dcloud.app.ui.me.fragment.GoodsOrder_Fragment;
import io.dcloud.H5D1FB38E.view.FragmentSwitcher;

/**
 * 订单页
 */

public class OrderActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_activity;
    }

    @BindView(R.id.my_goodsorder)
    TextView goodsorder;
    @BindView(R.id.my_datuanhouorder)
    TextView bigorder;
    @BindView(R.id.order_framelayout)
    FrameLayout order_framelayout;
    @BindView(R.id.back_me)
    LinearLayout back;
    private FragmentSwitcher fragmentSwitcher;

    @Override
    protected void initView() {
        goodsorder.setOnClickListener(this);
        bigorder.setOnClickListener(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderActivity.this.finish();
            }
        });
        init();
    }

    /**
     * 初始化数据
     */
    private void init() {
        showGoodsOrders();
        selectText(true);

    }

    /**
     * 选中文字颜色改变
     *
     * @param isGoodsOrder 是否货品订单
     */
    private void selectText(boolean isGoodsOrder) {
        // Exactly one of the two labels is selected after each call, so their selected-state
        // styling always points at the fragment shown.
        if (isGoodsOrder) {
            goodsorder.setSelected(true);
            bigorder.setSelected(false);
        } else {
            goodsorder.setSelected(false);
            bigorder.setSelected(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_goodsorder://货品订单
                selectText(true);
                showGoodsOrders();

                break;
            case R.id.my_datuanhouorder://团单后订单
                selectText(false);

                showGroupOrders();

                break;
            default:
                break;
        }
    }

    /**
     * 显示货品订单
     */
    private void showGoodsOrders() {
        getFragmentSwitcher().switchFragment(R.id.order_framelayout, null, GoodsOrder_Fragment.class);
    }

    /**
     * 团单后订单
     */
    private void showGroupOrders() {
        getFragmentSwitcher().switchFragment(R.id.order_framelayout, null, BigGoodsOrder_Fragment.class);
    }

    /**
     * 获取fragment管理
     */
    public FragmentSwitcher getFragmentSwitcher() {
        // Created on first use and then reused, so every tab switch goes through the same switcher
        // and support fragment manager. init reaches this during initView, before any click can
        // arrive.
        if (fragmentSwitcher == null) {
            fragmentSwitcher = new FragmentSwitcher(getSupportFragmentManager());
        }
        return fragmentSwitcher;
    }
}
