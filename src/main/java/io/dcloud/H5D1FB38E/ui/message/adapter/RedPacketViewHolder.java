package io.dcloud.H5D1FB38E.ui.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.model.RedPacketEntity;
import io.dcloud.app.utils.ImageLoader;
import io.dcloud.app.utils.PanelToggleListener;

/**
 * Views of the red-packet popup (dialog_red_packet): the sender's avatar, name and wish, a close
 * button and the spinning "open" button. Clicks go to the PanelToggleListener.
 */
public class RedPacketViewHolder {

    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_msg)
    TextView mTvMsg;
    @BindView(R.id.iv_open)
    ImageView mIvOpen;

    private Context mContext;
    private PanelToggleListener mListener;

    public RedPacketViewHolder(Context context, View view) {
        mContext = context;
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.iv_close, R.id.iv_open})
    public void onClick(View view) {
        if (mListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_close:
                mListener.onCloseClick();
                break;
            case R.id.iv_open:
                mListener.onOpenClick();
                break;
        }
    }

    public void setData(RedPacketEntity entity) {
        ImageLoader.loadCircle(mContext, mIvAvatar, entity.getAvatar());
        mTvName.setText(entity.getName());
        mTvMsg.setText(entity.getMessage());
    }

    public void setPanelToggleListener(PanelToggleListener listener) {
        mListener = listener;
    }

    /**
     * Called once the dialog is showing: the open button spins while the claim request runs. A
     * view animation stops with the view, so closing the dialog ends it.
     */
    public void onShown() {
        RotateAnimation spin = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spin.setDuration(1000);
        spin.setRepeatCount(Animation.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
        mIvOpen.startAnimation(spin);
    }

    /**
     * Same as onShown.
     */
    public void onDialogShown() {
        onShown();
    }
}
