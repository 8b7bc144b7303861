/*
 * Routes the user opened from a push link or a direct launch of the conversation list. A
 * rong-scheme intent with push=true, or a plain launch while RongIM reports DISCONNECTED, goes to
 * enterActivity. enterActivity either returns a user without a stored token to SplashActivity or
 * calls reconnect. Every other plain launch opens MainActivity at once. Each exit starts the next
 * screen and then finishes this one.
 */
package io.dcloud.app.ui.message.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import io.dcloud.app.base.BaseActivity;
import io.dcloud.app.ui.main.activity.MainActivity;
import io.dcloud.app.ui.main.activity.SplashActivity;
import io.dcloud.app.utils.PreferenceStore;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * 会话列表入口：根据来源与连接状态决定重连或跳转到主界面
 */
public class ConversationListActivity extends BaseActivity {
    private static final String TAG = ConversationListActivity.class.getSimpleName();

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {

        Intent intent = getIntent();
        //push或通知过来
        if (intent.getData().getScheme().equals("rong") && intent.getData().getQueryParameter("push") != null) {
            // Only push=true triggers the token check; a rong push intent with any other push
            // value starts nothing here.
            if (intent.getData().getQueryParameter("push").equals("true")) {
                enterActivity();
            }
        } else {//直接启动会话列表
            // Only the DISCONNECTED status needs a reconnect first; any other status opens
            // MainActivity directly.
            if (RongIM.getInstance().getCurrentConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED)) {
                enterActivity();
            } else {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        }
    }

    private void enterActivity() {

        String token = PreferenceStore.getInstance().getString("token", "");
        // An empty token or the literal "default" counts as not logged in, so the user goes back
        // to SplashActivity instead of connecting.
        if (token.isEmpty() || token.equals("default")) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        } else {
            reconnect(token);
        }

    }

    private void reconnect(String token) {

        // Every callback finishes this activity: a rejected token returns to SplashActivity, while
        // success and any other error code both continue to MainActivity.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {

            @Override
            public void onTokenIncorrect() {
                Log.e(TAG, "---onTokenIncorrect--");
                startActivity(new Intent(ConversationListActivity.this, SplashActivity.class));
                finish();
            }

            @Override
            public void onSuccess(String s) {
                Log.i(TAG, "---onSuccess--" + s);
                startActivity(new Intent(ConversationListActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e(TAG, "---onError--" + errorCode);
                startActivity(new Intent(ConversationListActivity.this, MainActivity.class));
                finish();
            }
        });

    }
}
