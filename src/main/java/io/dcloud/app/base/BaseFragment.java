/*
 * Base for fragments. onCreateView inflates getLayoutId into rootView, styles an optional toolbar,
 * binds ButterKnife views and calls initView. loadData then runs once both the view exists and the
 * fragment is visible to the user. A pager can make a fragment visible before or after its view
 * exists, so both onActivityCreated and setUserVisibleHint try the load. The viewCreated and
 * dataLoaded flags let it happen only once until onDestroy clears them. The remaining methods
 * mirror BaseActivity's helpers for launching activities, the loading dialog, toasts and NoHttp
 * requests, taking the context from getActivity.
 */
package io.dcloud.app.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.yanzhenjie.nohttp.rest.AsyncRequestExecutor;
import com.yanzhenjie.nohttp.rest.CacheMode;
import com.yanzhenjie.nohttp.rest.Request;

import io.dcloud.app.R;
import io.dcloud.app.config.AppState;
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
 * Fragment base to integrate some common functions.
 */
public abstract class BaseFragment extends Fragment {



    /**
     * 统一的 RootView
     */
    protected View rootView;
    /**
     * Released in onDestroy, not in onDestroyView.
     */
    private Unbinder unbinder;

    /**
     * Set at the end of onCreateView; keeps loadData from running before the bound views exist.
     */
    private boolean viewCreated;

    /**
     * Prevents a second loadData when both the visibility callback and onActivityCreated fire.
     */
    private boolean dataLoaded;

    private Toolbar toolbar;


    /**
     * 当前 Fragment 绑定的 Activity
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     *  初始化根布局
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        // The toolbar is optional; layouts without id toolbar skip the styling.
        if(toolbar!=null)
        ToolbarUtils.styleToolbar(getActivity(), toolbar);
        unbinder = ButterKnife.bind(this, rootView);

        initView();
        // Set only after initView, so any load triggered later sees initialized views.
        viewCreated = true;
        return rootView;
    }

    /**
     * 初始化View
     */
    protected abstract void initView();


    /**
     * 该方法回调时说明 Activity 的 onCreate 方法已经执行完，这时候再操作 Activity 上的 view 就不会有空指针的问题
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a fragment that is already visible when created, such as a pager's current page
        // or one added without a pager, since the visibility hint defaults to true.
        loadDataIfVisible();
    }

    /**
     * 当前 fragment 可见状态发生变化时会回调该方法
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager may call this before onCreateView; viewCreated is still false then, so the load
        // waits for onActivityCreated.
        loadDataIfVisible();
    }

    /**
     * Example: a pager marks a neighbour page not visible, and its view and activity creation then
     * pass without loading. When the user swipes to it, the hint turns true, loadData runs and
     * dataLoaded becomes true, so later swipes do nothing.
     */
    private void loadDataIfVisible() {
        if (viewCreated && getUserVisibleHint() && !dataLoaded) {
            loadData();
            dataLoaded = true;
        }
    }

    /**
     * 视图已创建且可见时首次加载数据，子类实现该方法
     */
    protected abstract void loadData();

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onDestroy() {
        // Both flags are cleared so the instance starts over if it is added again.
        dataLoaded = false;
        viewCreated = false;
        // unbinder is assigned in onCreateView, so this relies on a view having been created.
        unbinder.unbind();
        super.onDestroy();
        // getActivity must still return the host here; the watcher then checks that this fragment
        // is collected.
        BaseApplication.getRefWatcher(getActivity()).watch(this);

    }


    @Override
    public void onDetach() {
        super.onDetach();
    }


    //启动其他的 activity 不需要返回值
    public void launchActivity(Class<?> cls) {
        launchActivity(cls, null);
    }

    public void launchActivity(Class<?> cls, Bundle extras) {
        // Uses the host activity as context, so the fragment has to be attached.
        Intent intent = new Intent(getActivity(), cls);
        if (extras != null)
            intent.putExtras(extras);
        startActivity(intent);
    }

    //启动其他的 activity 需要返回值
    public void launchActivityForResult(Class<?> cls, int command) {
        launchActivityForResult(cls, null, command);
    }

    /**
     * Started through the fragment, so the result comes back to this fragment's onActivityResult.
     */
    public void launchActivityForResult(Class<?> cls, Bundle extras, int command) {
        Intent intent = new Intent(getActivity(), cls);
        if (extras != null)
            intent.putExtras(extras);
        startActivityForResult(intent, command);
    }

    /**
     * 根布局的资源 id
     */
    protected abstract int getLayoutId();


    protected void startThenKill(Class<?> cls) {
        startThenKill(cls, null);
    }

    /**
     * Finishes the whole host activity, not just this fragment.
     */
    protected void startThenKill(Class<?> cls, Bundle extras) {
        launchActivity(cls, extras);
        getActivity().finish();
    }

    public void startProgressDialog() {
        LoadingDialog.show(getActivity());
    }


    public void stopProgressDialog()
    {
        LoadingDialog.dismiss();
    }

    public void showErrorHint(String content) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.app_error_tip, null);
        TextView contentTxt = (TextView) view.findViewById(R.id.content);
        contentTxt.setText(content);
        ToastBuilder builder = new ToastBuilder(view);
    }

    public void showToast(String content) {
        ToastBuilder.instance.showShortText(content).setBackgroundAndTextColor(Color.WHITE, R.drawable.toast_radius).show();
    }

    /**
     * Unlike BaseActivity.request, this sends the request unchanged, adding no location headers
     * and keeping the cache mode.
     */
    public <T> void request(int what, Request<T> request, ResponseCallback<T> response) {
        AsyncRequestExecutor.INSTANCE.execute(what, request, new SimpleResponseListener2<>(getActivity(), request, response));
    }

    /**
     * Adds URL-encoded city and province headers, forces network-only mode and reports through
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
        AsyncRequestExecutor.INSTANCE.execute(what, request, new DialogResponseListener<>(getActivity(), request, response));
    }
    /**
     * Matches BaseActivity.request: location headers, network-only mode and
     * SimpleResponseListener2.
     */
    public <T> void networkRequest(int what, Request<T> request, ResponseCallback<T> response) {
        try {
            request.addHeader("city", URLEncoder.encode(AppState.city,"UTF-8"));
            request.addHeader("province", URLEncoder.encode(AppState.province,"UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        AsyncRequestExecutor.INSTANCE.execute(what, request, new SimpleResponseListener2<>(getActivity(), request, response));
    }
    /**
     * Adds no location headers, reads cached data when the network request fails, and reports
     * through SilentResponseListener.
     */
    public <T> void tempRequest(int what, Request<T> request, ResponseCallback<T> response) {
        request.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        AsyncRequestExecutor.INSTANCE.execute(what, request, new SilentResponseListener<>(getActivity(), request, response));
    }

    private <T> void applyRequestDefaults(Request<T> request) {
        request.setCacheMode(AppState.readCacheOnFailure ? CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE : CacheMode.NONE_CACHE_REQUEST_NETWORK);

        try {
            request.addHeader("city", URLEncoder.encode(AppState.city,"UTF-8"));
            request.addHeader("province", URLEncoder.encode(AppState.province,"UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

}
