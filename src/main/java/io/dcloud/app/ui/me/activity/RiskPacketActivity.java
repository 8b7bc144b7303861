/*
 * Screen with a back button, a record link and five amount tiles, each label bound to its own text
 * view. All clicks go through onViewClicked, which switches on the clicked view's id: back calls
 * onBackPressed, and any tile opens JoinRiskPacketActivity.
 */
package io.dcloud.app.ui.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseActivity;

public class RiskPacketActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_record)
    TextView mTvRecord;
    @BindView(R.id.tv_one_money)
    TextView mTvOneMoney;
    @BindView(R.id.tv_five_money)
    TextView mTvFiveMoney;
    @BindView(R.id.tv_ten_money)
    TextView mTvTenMoney;
    @BindView(R.id.tv_twenty_money)
    TextView mTvTwentyMoney;
    @BindView(R.id.tv_fifty_money)
    TextView mTvFiftyMoney;
    @BindView(R.id.rv_one)
    RelativeLayout mRvOne;
    @BindView(R.id.rv_five)
    RelativeLayout mRvFive;
    @BindView(R.id.rv_ten)
    RelativeLayout mRvTen;
    @BindView(R.id.rv_twenty)
    RelativeLayout mRvTwenty;
    @BindView(R.id.rv_fifty)
    RelativeLayout mRvFifty;

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_risk_packet;
    }

    @Override
    protected void initView() {

    }

    /**
     * Every id listed here gets the same click listener from the binding class, so this method is
     * the only click entry point for these seven views.
     */
    @OnClick({R.id.iv_back, R.id.tv_record, R.id.rv_one, R.id.rv_five, R.id.rv_ten, R.id.rv_twenty, R.id.rv_fifty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            // All five tiles share one case, so each opens the same join screen, and only the
            // activity class is passed.
            case R.id.rv_one:
            case R.id.rv_five:
            case R.id.rv_ten:
            case R.id.rv_twenty:
            case R.id.rv_fifty:
                startActivity(JoinRiskPacketActivity.class);
                break;
        }
    }
}
