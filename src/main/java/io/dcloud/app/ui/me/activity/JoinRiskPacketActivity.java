/*
 * Shows a red-packet screen with a recoloured toolbar. Tapping the join image opens a centred
 * success popup over a dimmed window. Fields are filled and clicks routed to onViewClicked by the
 * ButterKnife binding class for this activity. The record link opens PreviousrecordActivity, and
 * the back area goes through onBackPressed.
 */
package io.dcloud.app.ui.me.activity;

import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.utils.ToolbarUtils;

public class JoinRiskPacketActivity extends BaseActivity {

    @BindView(R.id.back)
    LinearLayout mBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar_convenience)
    Toolbar mToolbarConvenience;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_all_money)
    TextView mTvAllMoney;
    @BindView(R.id.tv_join_number)
    TextView mTvJoinNumber;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_top_number)
    TextView mTvTopNumber;
    @BindView(R.id.iv_join)
    ImageView mIvJoin;
    @BindView(R.id.tv_record)
    TextView mTvRecord;
    @BindView(R.id.tv_now_number)
    TextView mTvNowNumber;
    @BindView(R.id.ll_parent)
    LinearLayout mLlParent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_join_risk_packet;
    }

    @Override
    protected void initView() {
        mToolbarConvenience.setBackgroundResource(R.color.risk);
        mTvTitle.setText("拼手气抢红包");
        ToolbarUtils.initToolbar(this, mToolbarConvenience);
    }

    @Override
    protected View getLayoutView() {
        // No code-built view; the resource from getLayoutId is the layout.
        return null;
    }

    @OnClick({R.id.back, R.id.iv_join, R.id.tv_record, R.id.tv_now_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_join:
                popSuccess();
                break;
            case R.id.tv_record:
                startActivity(PreviousrecordActivity.class);
                break;
            // This tap is bound but has no effect.
            case R.id.tv_now_number:
                break;
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    /**
     * Inflates the success layout into a PopupWindow, dims the activity window to half opacity and
     * restores it when the popup is dismissed.
     */
    private void popSuccess() {
        //加载pop布局文件
        View conentview1 = LayoutInflater.from(JoinRiskPacketActivity.this).inflate(R.layout.pop_risk_successed, null);
        ImageView iv_close = (ImageView) conentview1.findViewById(R.id.iv_close);
        TextView tv_commit = (TextView) conentview1.findViewById(R.id.tv_commit);
        //构建popupwindow
        final PopupWindow popupWindow = new PopupWindow(conentview1, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //点击popupwindow空白区域是否退出
        popupWindow.setFocusable(false);
        // With focus and outside touch both off, taps outside do not close the popup, so it relies
        // on its close icon and commit text.
        popupWindow.setOutsideTouchable(false);
        //设置背景
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bg_risk));
        // 设置popupWindow背后的透明度，关闭时恢复
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        // mLlParent only supplies the window to show in. The popup is centred with zero offsets.
        popupWindow.showAtLocation(mLlParent,
                Gravity.CENTER, 0, 0);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Commit only closes the popup, the same as the close icon.
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

}
