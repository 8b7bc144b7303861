/*
 * Shows one HTML section of a group inside a WebView; the "num" extra picks which of four
 * sections, each with its own title. initView reads the section number and group id, sets the
 * title, and calls loadData, which posts both values to the group list endpoint. On success the
 * first data item's HTML is loaded into the WebView and its web settings are applied. A 404 code
 * or a failed request instead hides the WebView and shows the empty-state image. The back key
 * steps through the WebView's history before it leaves the screen.
 */
package io.dcloud.app.ui.message.activity;

import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.model.GroupRelevantModel;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;

public class GroupRelevantActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * type holds the "num" extra, expected as "1" to "4"; it picks the title and is also sent to
     * the server as "ID".
     */
    String type, groupId;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.tv_not)
    ImageView tvNot;
    String content;

    @Override
    protected int getLayoutId() {
        return R.layout.shangjiawangzhi;
    }

    @Override
    protected void initView() {

        type = getIntent().getStringExtra("num");
        groupId = getIntent().getStringExtra("groupId");
        // A value outside "1" to "4" sets no title here.
        if (type.equals("1")) {
            getmCustomTitleTextView().setText("简介");
        } else if (type.equals("2")) {
            getmCustomTitleTextView().setText("活动");
        } else if (type.equals("3")) {
            getmCustomTitleTextView().setText("产品");
        } else if (type.equals("4")) {
            getmCustomTitleTextView().setText("服务");
        }
        toolbar.setNavigationIcon(R.drawable.ic_back);
        loadData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first returns through pages opened from links, and only leaves the activity once
        // the WebView has no history left.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void loadData() {
        StringRequest stringRequest = new StringRequest(new ApiUrls().groupListUrl, RequestMethod.POST);
        stringRequest.add("Groupid", groupId);
        stringRequest.add("ID", type);
        request(1, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                GroupRelevantModel model = new Gson().fromJson(response.get(), GroupRelevantModel.class);
                // 404 is the only code treated as no content; every other code goes on to read
                // data item 0.
                if (model.getCode() == 404) {
                    tvNot.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                    return;
                }
                content = model.getData().get(0).getLx_content();
                // Concatenating with "" makes a null content load as the text "null" rather than
                // throwing.
                webView.loadDataWithBaseURL(null, "" + content, "text/html", "utf-8", null);  // 加载html代码
                // These settings are applied after the HTML is handed over, and later calls
                // override earlier ones: zoom ends up disabled and overview mode stays on.
                WebSettings webSetting = webView.getSettings();
                webSetting.setJavaScriptEnabled(true);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.setBackgroundColor(2); //WebView背景透明效果
                webView.getBackground().setAlpha(2);
                webSetting.setUseWideViewPort(true);    //设置和支持viewport <meta>标签
                webSetting.setLoadWithOverviewMode(true);    //设置使用广域视点
                webSetting.setDomStorageEnabled(true);
                webSetting.setBuiltInZoomControls(true);
                webSetting.setSupportZoom(true);
                webView.requestFocusFromTouch();
                webSetting.setLoadWithOverviewMode(true);
                webSetting.setSupportZoom(false);
                webSetting.setBuiltInZoomControls(false);
                webSetting.setDisplayZoomControls(false);
                // Loading each clicked URL in the same view and returning true keeps navigation
                // inside this WebView, which builds the history that onKeyDown walks back through.
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Shows the same empty state as the 404 case.
                tvNot.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            }
        });
    }

}
