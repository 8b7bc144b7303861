/*
 * Base for screens. onCreate locks portrait orientation and registers the activity with
 * ActivityNavigator.SessionManager. It then sets the content from getLayoutId or getLayoutView,
 * binds ButterKnife views, styles the status bar, sets up the toolbar and finally calls the
 * subclass's initView. onDestroy undoes the registration and hands the activity to the leak
 * watcher kept by BaseApplication. The remaining methods are shared helpers: launching activities
 * by class, a translucent status bar and its height, a loading dialog, toasts, and three NoHttp
 * request variants that differ in headers, cache mode and the listener that wraps the callback.
 */
package io.dcloud.app.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.yanzhenjie.nohttp.rest.AsyncRequestExecutor;
import com.yanzhenjie.nohttp.rest.CacheMode;
import com.yanzhenjie.nohttp.rest.Request;

import io.dcloud.app.R;
import io.dcloud.app.config.AppState;
import io.dcloud.app.utils.ActivityNavigator;
import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.H5D1FB38E.utils.ToolbarUtils;
import io.dcloud.H5D1FB38E.utils.http.DialogResponseListener;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.H5D1FB38E.utils.http.SilentResponseListener;
import io.dcloud.H5D1FB38E.utils.http.SimpleResponseListener2;
import io.dcloud.app.view.dialog.LoadingDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Activity base to integrate some common functions.
 */

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate, so it is null before onCreate runs.
     */
    protected Context mContext;
    /**
     * Keeps the bundle given to onCreate so subclasses can read it later, for example inside
     * initView.
     */
    protected Bundle savedInstanceState;
    private Toolbar mToolbar;
    /**
     * Centered title shown as the action bar's custom view; created once by resetToolbar and
     * reused on later calls.
     */
    private TextView mCustomTitleTextView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before initView runs so subclasses can already use it there.
        this.savedInstanceState = savedInstanceState;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActivityNavigator.SessionManager.register(this);
        mContext = this;
        // A positive id is inflated first; if getLayoutView also returns a view, the later
        // setContentView replaces that content.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
        if (getLayoutView() != null)
            setContentView(getLayoutView());
        // Binding has to follow setContentView, otherwise the annotated views are not yet in the
        // hierarchy.
        ButterKnife.bind(this);
        ToolbarUtils.setStatusBarStyle(this);
        // initView runs last so the toolbar and the bound views already exist when subclasses
        // touch them.
        initToolBar();
        initView();
    }

    /**
     * Return 0 or less to skip the resource path and supply the content through getLayoutView
     * instead.
     */
    protected abstract int getLayoutId();

    /**
     * The default null means only getLayoutId supplies the content.
     */
    protected View getLayoutView() {
        return null;
    }

    public TextView getmCustomTitleTextView() {
        return mCustomTitleTextView;
    }

    protected abstract void initView();

    /**
     * Acts only when the layout holds a view with id toolbar, so screens without one get no action
     * bar setup. The default title is blanked because the text is shown by the centered custom
     * view from resetToolbar. The navigation icon finishes the activity.
     */
    protected void initToolBar() {
        mToolbar = ButterKnife.findById(this, R.id.toolbar);
        if (mToolbar != null) {
            this.setSupportActionBar(mToolbar);
            getSupportActionBar().setTitle("");
            ToolbarUtils.styleToolbar(this, mToolbar);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            resetToolbar();
            // Custom display must be enabled or the centered title set in resetToolbar stays
            // hidden.
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setElevation(0);
        }
    }

    /**
     * Needs a support action bar, so it is only usable after initToolBar found a toolbar;
     * otherwise getSupportActionBar returns null here.
     */
    public void resetToolbar() {
        if (mCustomTitleTextView == null) {
            mCustomTitleTextView = (TextView) getLayoutInflater().inflate(R.layout.layout_toolbar_title, null);
        }
        getSupportActionBar().setCustomView(mCustomTitleTextView,
                new ActionBar.LayoutParams(Gravity.CENTER)
        );

        if (this.getTitle() != null) {
            // Fills the centered title with the activity title, such as the manifest label or the
            // value of an earlier setTitle call.
            mCustomTitleTextView = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.toolbar_title);
            mCustomTitleTextView.setText(this.getTitle());
        }
    }

    public void hiddenActionBar() {
        getSupportActionBar().hide();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityNavigator.SessionManager.unregister(this);
        // Lets the leak watcher check that this destroyed activity is later garbage collected.
        BaseApplication.getRefWatcher(this).watch(this);
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    /**
     * Builds an explicit Intent for the class and adds extras only when they are non-null.
     */
    public void startActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null)
            intent.putExtras(extras);
        startActivity(intent);
    }


    public void startActivityForResult(Class<?> cls, int command) {
        startActivityForResult(cls, null, command);
    }

    /**
     * command becomes the request code that onActivityResult receives back with the result.
     */
    public void startActivityForResult(Class<?> cls, Bundle extras, int command) {
        Intent intent = new Intent(this, cls);
        if (extras != null)
            intent.putExtras(extras);
        startActivityForResult(intent, command);
    }

    protected void startThenKill(Class<?> cls) {
        startThenKill(cls, null);
    }

    /**
     * Starts the target, then finishes this screen, so pressing back on the new screen does not
     * return here.
     */
    protected void startThenKill(Class<?> cls, Bundle extras) {
        startActivity(cls, extras);
        finish();
    }

    /**
     * From Lollipop on, the layout extends under a status bar that the window draws transparent.
     * On KitKat the older translucent flag is used instead, and below KitKat nothing changes.
     */
    protected void setTranslucentStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // The translucent flag is cleared because setStatusBarColor only takes effect without
            // it and with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 状态栏高度
     */
    protected int getStatusBarHeight(Context context)
    {
        // Reads the platform's status_bar_height dimension in pixels. It returns 0 when that
        // resource is missing, and also before KitKat, matching setTranslucentStatus, which only
        // draws under the bar from KitKat on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int resourceId = context.getResources().getIdentifier("status_bar_height",
                    "dimen", "android"
            );
            int statusBarHeight = 0;

            if (resourceId > 0) {
                statusBarHeight = context.getResources()
                        .getDimensionPixelSize(resourceId);
            }
            return statusBarHeight;
        }
        return 0;
    }

    /**
     * Pair each call with stopProgressDialog; dismissal is a static call that does not name this
     * activity.
     */
    public void startProgressDialog() {
        LoadingDialog.show(this);
    }


    public void stopProgressDialog()
    {
        LoadingDialog.dismiss();
    }

    public void showErrorHint(String content) {
        View view = LayoutInflater.from(this).inflate(R.layout.app_error_tip, null);
        TextView contentTxt = (TextView) view.findViewById(R.id.content);
        contentTxt.setText(content);
        ToastBuilder builder = new ToastBuilder(view);
    }

    /**
     * A short toast styled with white and the toast_radius drawable through the shared
     * ToastBuilder instance.
     */
    public void showToast(String content) {
        ToastBuilder.instance.showShortText(content).setBackgroundAndTextColor(Color.WHITE, R.drawable.toast_radius).show();
    }

    /**
     * Adds URL-encoded city and province headers from AppState, sets network-only mode and reports
     * through SimpleResponseListener2. what is the id handed back to tell requests apart. UTF-8 is
     * always supported by Java, so the catch is not expected to run.
     */
    public <T> void request(int what, Request<T> request, ResponseCallback<T> response) {
        try {
            request.addHeader("city", URLEncoder.encode(AppState.city,"UTF-8"));
            request.addHeader("province", URLEncoder.encode(AppState.province,"UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        AsyncRequestExecutor.INSTANCE.execute(what, request, new SimpleResponseListener2<>(this, request, response));
    }

    /**
     * Uses the same headers and network-only mode as request, but wraps the callback in
     * DialogResponseListener.
     */
    public <T> void dialogRequest(int what, Request<T> request, ResponseCallback<T> response) {
        try {
            request.addHeader("city", URLEncoder.encode(AppState.city,"UTF-8"));
            request.addHeader("province", URLEncoder.encode(AppState.province,"UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        AsyncRequestExecutor.INSTANCE.execute(what, request, new DialogResponseListener<>(this, request, response));
    }
    /**
     * Adds no location headers, falls back to cached data when the network request fails, and
     * reports through SilentResponseListener.
     */
    public <T> void TempRequest(int what, Request<T> request, ResponseCallback<T> response) {
        request.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        AsyncRequestExecutor.INSTANCE.execute(what, request, new SilentResponseListener<>(this, request, response));
    }

}
