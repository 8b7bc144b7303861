/*
 * Displays an advertising red packet taken from a message, shows how many have been claimed, and
 * drives the claim flow. initView reads the AdRedPacketMessage extra, sets the title and ad image,
 * starts the claimed-count request, and reveals the claim button after six seconds. A tap on the
 * claim button goes straight to RedPacketGetActivity once getRedPacket has set allClaimed.
 * Otherwise it opens the red-packet dialog, which immediately calls checkPacket, and checkPacket
 * may then call getAdPacket to make the claim. These steps share mMessage, the current dialog and
 * allClaimed.
 */
package io.dcloud.app.ui.message.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.model.AdPacketNumModel;
import io.dcloud.H5D1FB38E.model.BaseResponse;
import io.dcloud.H5D1FB38E.model.RedPacketEntity;
import io.dcloud.H5D1FB38E.ui.message.adapter.RedPacketViewHolder;
import io.dcloud.H5D1FB38E.ui.message.module.message.AdRedPacketMessage;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.PanelToggleListener;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.app.utils.ImageLoader;
import io.dcloud.H5D1FB38E.view.CustomDialog;

public class AdPacketActivity extends BaseActivity {
    @BindView(R.id.iv_ad_packet)
    ImageView mIvAdPacket;
    @BindView(R.id.iv_get_packet)
    ImageView mIvGetPacket;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_ad_title)
    TextView mTvAdTitle;
    @BindView(R.id.redpacketdetail_tv)
    TextView redpacketdetail_tv;

    /**
     * Read from the "message" extra in initView; every request and label uses its bribery id,
     * counts and user info.
     */
    private AdRedPacketMessage mMessage;
    /**
     * Replaced on each showRedPacketDialog call; the request callbacks dismiss whichever dialog is
     * current.
     */
    private CustomDialog mRedPacketDialog;
    private View mRedPacketDialogView;
    private Handler mHandler;
    private RedPacketViewHolder mRedPacketViewHolder;
    /**
     * Stays false until a successful getRedPacket reply finds the claimed count has reached the
     * total; nothing sets it back to false.
     */
    private boolean allClaimed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ad_packet;
    }

    @Override
    protected void initView() {
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getmCustomTitleTextView().setTextColor(getResources().getColor(R.color.red_next));
        getmCustomTitleTextView().setText("红包广告");
        if (getIntent() != null && getIntent().getExtras() != null) {
            mMessage = getIntent().getExtras().getParcelable("message");
        }

        mTvAdTitle.setText(mMessage.getBribery_Message());
        // The count request runs asynchronously. Its reply may set allClaimed, which changes
        // what the claim button does.
        getRedPacket();
        new ApiUrls();
        // The ad image path in the message is prefixed with ApiUrls.ipHost to form the loaded URL.
        // The detail screen receives only the unprefixed path under "url".
        ImageLoader.load(this, mIvAdPacket, ApiUrls.ipHost + mMessage.getAd_Pic());
        mIvAdPacket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdPacketActivity.this, AdRedpacketDetailActivity.class);
                intent.putExtra("url", mMessage.getAd_Pic());
                startActivity(intent);
            }
        });

        // The claim button becomes visible only after 6000 ms, so the ad stays on screen at least
        // that long before a claim can start.
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mIvGetPacket.setVisibility(View.VISIBLE);
            }
        }, 6000);
    }

    @OnClick({R.id.iv_get_packet})
    public void onViewClicked() {
        // Depends on the asynchronous count reply. A tap before it arrives, or after it failed,
        // takes the dialog path even if every packet is gone.
        if (allClaimed) {
            nextActivity(mMessage);
        } else {
            // The dialog shows the sender's name, the sender's portrait URI as a string, and a
            // fixed greeting line.
            showRedPacketDialog(new RedPacketEntity(mMessage.getUserInfo().getName(),
                    mMessage.getUserInfo().getPortraitUri().toString(),
                    "享见红包,大吉大利"));
        }
    }

    /**
     * Sends the actual claim for this user and packet. Code 1 shows an error toast and stays on
     * this screen; code 0 and any other code both move on to RedPacketGetActivity. The dialog is
     * dismissed after every reply, including failures.
     */
    private void getAdPacket() {
        StringRequest request = new StringRequest(new ApiUrls().getRedPacketAdvertUrl, RequestMethod.POST);
        // The user id comes from PreferenceStore, with an empty-string default when none is
        // stored.
        request.add("UserID", PreferenceStore.getInstance().getString("user_id", ""));
        request.add("RedPacketID", mMessage.getBribery_ID());
        request(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                BaseResponse baseResponse = BaseResponse.objectFromData(response.get());
                if (baseResponse.getCode() == 0) {
                    nextActivity(mMessage);
                } else if (baseResponse.getCode() == 1) {
                    ToastBuilder.instance.showShortText("红包领取时出现错误").show();
                } else {
                    nextActivity(mMessage);
                }
                mRedPacketDialog.dismiss();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                mRedPacketDialog.dismiss();
            }
        });
    }

    /**
     * Asks the server about this user and packet before claiming. Codes 0 and 2 open
     * RedPacketGetActivity without claiming, and code 1 chains into getAdPacket. Any other code
     * only shows a toast and leaves the dialog open. A failed request just closes the dialog.
     */
    private void checkPacket() {
        StringRequest request = new StringRequest(new ApiUrls().countNewUrl, RequestMethod.POST);
        request.add("UserID", PreferenceStore.getInstance().getString("user_id", ""));
        request.add("RedPacketID", mMessage.getBribery_ID());
        request(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                BaseResponse baseResponse = BaseResponse.objectFromData(response.get());
                if (baseResponse.getCode() == 0) {
                    nextActivity(mMessage);
                    mRedPacketDialog.dismiss();
                } else if (1 == baseResponse.getCode()) {
                    getAdPacket();
                } else if (2 == baseResponse.getCode()) {
                    nextActivity(mMessage);
                    mRedPacketDialog.dismiss();
                } else {
                    ToastBuilder.instance.showShortText("领取异常").show();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                mRedPacketDialog.dismiss();
            }
        });
    }

    /**
     * Inflates a fresh dialog view and holder on each call, so repeated taps build new dialogs
     * rather than reusing one.
     */
    public void showRedPacketDialog(RedPacketEntity packetEntity) {
        mRedPacketDialogView = View.inflate(AdPacketActivity.this, R.layout.dialog_red_packet, null);
        mRedPacketViewHolder = new RedPacketViewHolder(AdPacketActivity.this, mRedPacketDialogView);

        mRedPacketDialog = new CustomDialog(AdPacketActivity.this, mRedPacketDialogView, R.style.custom_dialog);
        mRedPacketViewHolder.setData(packetEntity);
        mRedPacketViewHolder.setPanelToggleListener(new PanelToggleListener() {
            @Override
            public void onCloseClick() {
                mRedPacketDialog.dismiss();
            }

            @Override
            public void onOpenClick() {

            }
        });
        mRedPacketDialog.show();
        // Called after show, so the holder acts on a dialog that is already displayed.
        mRedPacketViewHolder.onDialogShown();
        // The server check starts as soon as the dialog appears. onOpenClick is empty, so the
        // outcome does not wait for the user to open the packet.
        checkPacket();
    }

    private void nextActivity(AdRedPacketMessage message) {
        Intent intent = new Intent(AdPacketActivity.this, RedPacketGetActivity.class);
        // Passes flag "1" together with the full message to RedPacketGetActivity.
        intent.putExtra("flag", "1");
        intent.putExtra("message", message);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending six-second runnable so it cannot touch mIvGetPacket after the activity
        // is gone.
        mHandler.removeCallbacksAndMessages(null);

    }

    /**
     * Fetches the number of packets already claimed for this packet id and writes the content, the
     * claimed count and the total into redpacketdetail_tv. A failed request leaves the label
     * unchanged and allClaimed false.
     */
    private void getRedPacket() {
        StringRequest request = new StringRequest(new ApiUrls().redSurplusUrl, RequestMethod.POST);
        request.add("RedPacketID", mMessage.getBribery_ID());
        request(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Gson gson = new Gson();
                // The count is read from data.number in the JSON reply, parsed through
                // AdPacketNumModel.
                String number = gson.fromJson(response.get(), AdPacketNumModel.class).getData().getNumber();
                // Both counts are numeric strings; parseInt throws on anything else. A claimed
                // count at or above the total is capped to the total, e.g. "12" of "10" shows
                // 10/10, and it sets allClaimed.
                if (Integer.parseInt(number) >= Integer.parseInt(mMessage.getBribery_Num())) {
                    number = mMessage.getBribery_Num();
                    allClaimed = true;
                }
                // With 3 of 10 claimed, the label is the message content, a fixed phrase, then
                // 3/10 and a fixed suffix.
                redpacketdetail_tv.setText(mMessage.getContent() + "享金币，"+ "已领" + number + "/" + mMessage.getBribery_Num() + "个");
            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }
        });
    }
}
