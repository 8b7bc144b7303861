/*
 * Shows a chat group's shared files as a paged, pull-to-refresh list and lets group owners or
 * admins upload, rename and delete them. initView loads page 1 and asks the server whether the
 * user is an admin; the answer sets isAdmin, which gates every write action. An upload runs as a
 * chain of callbacks: file pick, validation and naming in onActivityResult, then getToken, then
 * uploadFile to cloud storage, then saveFileData to record the metadata, then a refresh and a
 * group file message. The fields uploadFilePath, mExtension, mUploadFileName and mQiniuName carry
 * state between these asynchronous steps, so each step relies on the earlier ones having set them.
 */
package io.dcloud.app.ui.message.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.model.FileListModel;
import io.dcloud.H5D1FB38E.model.FileListResponse;
import io.dcloud.H5D1FB38E.model.BaseResponse;
import io.dcloud.H5D1FB38E.ui.message.adapter.FileListAdapter;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.app.utils.FileCompressor;
import io.dcloud.app.utils.FileUtils;
import io.dcloud.app.view.dialog.InputDialogs;
import io.dcloud.app.view.dialog.UploadDialog;
import io.rong.imkit.RongIM;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.json.JSONObject;

/**
 * The activity registers itself in initView as the listener for refresh, load-more, row taps and
 * swipe-menu taps.
 */
public class FileListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener, com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_file)
    SwipeMenuRecyclerView mRvFile;
    @BindView(R.id.srv_file_list)
    SwipeRefreshLayout mSrvFileList;

    private SwipeMenuCreator mSwipeMenuCreator;
    private FileListAdapter mListAdapter;
    private UploadManager uploadManager;

    /**
     * Comes from the "groupId" extra and stays null when the intent has no extras; it is sent as
     * is in every request.
     */
    private String mGroupId;
    /**
     * Storage key built in uploadFile and then sent by saveFileData; deleting uses each row's own
     * key instead.
     */
    private String mQiniuName;
    /**
     * Set for each picked file and reused for the default name, the storage key and the chat
     * message type.
     */
    private String mExtension;
    private String mAlterFileName;
    /**
     * Polled by the upload's cancellation signal; the dialog's cancel sets it, and the completion
     * handler resets it so the next upload starts uncancelled.
     */
    private boolean uploadCancelled;
    /**
     * Stays false until CheckAdmin's response arrives, so a tap made before then is refused.
     */
    private boolean isAdmin;
    private String uploadFilePath;
    private String mUploadFileName;
    /**
     * Page index starting at 1: onRefresh resets it, onLoadMoreRequested increments it before
     * fetching, and a failed fetch rolls it back.
     */
    private int page = 1;
    private static final int REQUEST_CODE = 8090;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_list;
    }

    @Override
    protected void initView() {
        getmCustomTitleTextView().setText("群文件");
        mTvRight.setText("上传");
        if (getIntent().getExtras() != null) {
            mGroupId = getIntent().getExtras().getString("groupId");
        }
        mRvFile.setSwipeMenuItemClickListener(this);
        mRvFile.setSwipeItemClickListener(this);
        // Items are added in order, so the first (rename) gets swipe position 0 and the second
        // (delete) position 1, which the swipe handler relies on.
        mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                // Both items share one width from a dimension resource and fill the row's height.
                int width = getResources().getDimensionPixelSize(R.dimen.dp80);
                SwipeMenuItem swipeRightMenuItem = new SwipeMenuItem(FileListActivity.this).setText("修 改").setBackgroundColor(Color.parseColor("#abc5fa"))
                        .setTextColor(getResources().getColor(R.color.white)).setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeRightMenu.addMenuItem(swipeRightMenuItem);
                SwipeMenuItem swipeRightMenuItem2 = new SwipeMenuItem(FileListActivity.this).setText("删 除").setBackgroundColor(Color.parseColor("#f9b0af"))
                        .setTextColor(getResources().getColor(R.color.white)).setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeRightMenu.addMenuItem(swipeRightMenuItem2);
            }
        };
        mRvFile.setLayoutManager(new LinearLayoutManager(this));
        mSrvFileList.setOnRefreshListener(this);
        mListAdapter = new FileListAdapter(R.layout.item_file_list);
        mListAdapter.setOnLoadMoreListener(this, mRvFile);
        mRvFile.setSwipeMenuCreator(mSwipeMenuCreator);

        mRvFile.setItemAnimator(new DefaultItemAnimator());
        mRvFile.setAdapter(mListAdapter);
        // Both requests are asynchronous, and their responses may arrive in either order.
        getFileList();
        CheckAdmin();
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_right:
                if (isAdmin) {
                    // 权限检查 && 权限有就打开文件选择，无就进行动态请求
                    if (PermissionCheckUtil.requestPermissions(FileListActivity.this, new String[]
                            {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE})) {
                        Intent intent = Intent.createChooser(FileUtils.getFileChooserIntent(), "选择文件");
                        // If no app can handle the chooser, the exception is caught and nothing
                        // happens.
                        try {
                            startActivityForResult(intent, REQUEST_CODE);
                        } catch (ActivityNotFoundException ex) {

                        }
                    }
                } else {
                    ToastBuilder.instance.showShortText("群主或管理员才能上传").show();
                }
                break;
        }
    }

    /**
     * Posts the group id and the stored phone and sets isAdmin when the response body contains the
     * character "1" or "2" anywhere. Nothing sets it back to false, and a failed request leaves it
     * false.
     */
    private void CheckAdmin() {
        StringRequest request = new StringRequest(new ApiUrls().groupTypeUrl, RequestMethod.POST);
        request.add("groupid", mGroupId);
        request.add("myphone", PreferenceStore.getInstance().getString("phone", ""));
        request(6, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                if (response.get().contains("1") || response.get().contains("2")) {
                    isAdmin = true;
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }

    /**
     * Fetches the page held in page for this group and user. On code 200, page 1 replaces the list
     * and turns load-more back on, while later pages are appended and end that load. Any other
     * code is treated as no more data. Both outcomes stop the refresh spinner.
     */
    private void getFileList() {
        StringRequest request = new StringRequest(new ApiUrls().groupFileListUrl, RequestMethod.POST);
        request.add("PageIndex", page);
        request.add("Groupid", mGroupId);
        request.add("UserID", PreferenceStore.getInstance().getString("user_id", ""));
        request(4, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                FileListResponse s = FileListResponse.objectFromData(response.get());
                if (s.getCode() == 200) {
                    if (page == 1) {
                        mListAdapter.setNewData(s.getData());
                        mListAdapter.setEnableLoadMore(true);
                    } else {
                        mListAdapter.addData(s.getData());
                        mListAdapter.loadMoreComplete();
                    }
                } else {
                    mListAdapter.loadMoreEnd();
                }
                mSrvFileList.setRefreshing(false);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // If loading page 3 fails, page drops back to 2, so the next load-more asks for
                // page 3 again. A failure on page 1 leaves the list unchanged.
                if (page > 1) {
                    page--;
                    mListAdapter.loadMoreFail();
                }
                mSrvFileList.setRefreshing(false);
            }
        });
    }

    /**
     * Handles only the chooser result, and only with RESULT_OK and data. The picked URI is turned
     * into a path and checked for validity and size. The name dialog then starts the upload chain.
     * Any exception on this path ends in the "file error" toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE:
                if (resultCode == RESULT_OK && data != null) {
                    // 拿到文件的URI
                    Uri imageUri = data.getData();
                    try {
                        uploadFilePath = FileUtils.getPath(FileListActivity.this, imageUri);
                        final File file = new File(uploadFilePath);
                        mExtension = FileUtils.getExtension(Uri.parse("file://" + uploadFilePath).toString());
                        if (FileCompressor.isValidFile(file)) {
                            // The bound is strict: 52428800 bytes (50 × 1024 × 1024) is rejected,
                            // and one byte less passes.
                            if (FileCompressor.getFileLength(file) < 52428800) {

                                final InputDialogs.InputDialogBuilder inputBuilder = new
                                        InputDialogs.InputDialogBuilder(FileListActivity.this);
                                // The dialog is prefilled with the full file name, and its input
                                // type is numeric.
                                inputBuilder.setTitle("修改文件名").setInputText(file.getName()).setInputType(
                                        InputType.TYPE_CLASS_NUMBER).setPositiveButton
                                        ("修改", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The entered text is read from the clicked view's tag.
                                        // Blank input keeps the original file name. Otherwise the
                                        // trimmed text gets mExtension appended, so " 123 "
                                        // becomes "123" followed by the extension.
                                        if (TextUtils.isEmpty(v.getTag().toString().trim())) {
                                            mUploadFileName = file.getName();
                                        } else {
                                            mUploadFileName = v.getTag().toString().trim() + mExtension;
                                        }
                                        inputBuilder.dismiss();
                                        // Only the positive button starts the upload; the cancel
                                        // button has no listener.
                                        getToken();

                                    }
                                }).setNegativeButton("取消", null).show();

                            } else {
                                ToastBuilder.instance.showShortText("最大只能传50M").show();
                            }


                        } else {
                            ToastBuilder.instance.showShortText("找不到该文件").show();
                        }
                    } catch (Exception e) {
                        ToastBuilder.instance.showShortText("选择文件异常").show();
                    }
                }
                break;
        }
        // The superclass still receives every result, handled here or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Creates the upload manager once and reuses it for later uploads. Shows a dialog that can
     * cancel the transfer, uploads the file at uploadFilePath under a fresh key with the given
     * token, and records the metadata only if the upload succeeds.
     */
    private void uploadFile(String token) {
        if (uploadManager == null) {
            // Under the api.host setting the cloud store's uploads go to that host too.
            String apiHost = System.getProperty("api.host");
            // The authority of the api.host URL becomes the single fixed host of the upload zone.
            uploadManager = TextUtils.isEmpty(apiHost) ? new UploadManager() : new UploadManager(new Configuration.Builder()
                    .zone(new FixedZone(new String[]{Uri.parse(apiHost).getAuthority()})).build());
        }
        // Cancelling only sets the flag; the upload stops when the library polls isCancelled, and
        // the completion handler still runs.
        final UploadDialog dialog = new UploadDialog(FileListActivity.this) {
            @Override
            public void doCancel() {
                uploadCancelled = true;
            }
        };
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        UploadOptions options = new UploadOptions(null, null, false,
                new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        LogUtils.d("PR" + key + "--" + percent);
                        // The library reports progress as a fraction, so 0.42 is shown as 42.0.
                        dialog.doTry(100 * percent);
                    }
                }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return uploadCancelled;
            }
        });
        File data = new File(uploadFilePath);
        // The key is the group id, "/group_file/", a random UUID and the extension, so two files
        // with the same name never share a key.
        mQiniuName = mGroupId + "/group_file/" + UUID.randomUUID() + mExtension;
        uploadManager.put(data, mQiniuName, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, final ResponseInfo info, JSONObject res) {
                if (info.isOK()) {
                    saveFileData();
                } else {
                    ToastBuilder.instance.showShortText("文件上传失败").show();
                }
                // The flag reset and the dialog dismissal run whether the upload succeeded or
                // failed.
                uploadCancelled = false;
                dialog.dismiss();
            }
        }, options);
    }

    /**
     * Fetches an upload token. On code 200 the response data is used as the token string for
     * uploadFile; otherwise the server's message is shown.
     */
    private void getToken() {
        StringRequest request = new StringRequest(new ApiUrls().groupTokenListUrl, RequestMethod.GET);
        request(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                BaseResponse result = BaseResponse.objectFromData(response.get());
                if (result.getCode() == 200) {
                    uploadFile((String) result.getData());
                } else {
                    ToastBuilder.instance.showShortText(result.getMsg()).show();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                ToastBuilder.instance.showShortText("文件上传失败").show();
            }
        });
    }

    /**
     * Records the uploaded file on the server: its name, the formatted size of the local file,
     * group, local path, storage key, upload time to the minute in local time, and uploader. On
     * success it refreshes the list from page 1 and announces the file in the group chat.
     */
    private void saveFileData() {
        File file = new File(uploadFilePath);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        StringRequest request = new StringRequest(new ApiUrls().groupFileAddUrl, RequestMethod.POST);
        // Falls back to the local file name when no name was set.
        if (TextUtils.isEmpty(mUploadFileName)) {
            mUploadFileName = file.getName();
        }
        request.add("fileName", mUploadFileName);
        request.add("fileSize", FileCompressor.formatFileSize(file));
        request.add("groupId", mGroupId);
        request.add("localPath", uploadFilePath);
        request.add("qiniuName", mQiniuName);
        request.add("uploadTime", df.format(new Date()));
        request.add("uploadUser", PreferenceStore.getInstance().getString("full_name", ""));
        request.add("userid", PreferenceStore.getInstance().getString("user_id", ""));
        request.add("settype", 1);
        request(3, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                BaseResponse result = BaseResponse.objectFromData(response.get());
                if (result.getCode() == 200) {
                    ToastBuilder.instance.showShortText("文件上传成功").show();
                    onRefresh();
                    sendAllMsg();
                } else {
                    ToastBuilder.instance.showShortText("文件上传失败").show();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                ToastBuilder.instance.showShortText("文件上传失败").show();
            }
        });
    }

    /**
     * Checks isAdmin on the client, then sends the row id and its storage key. The row at position
     * is removed only on code 200; other codes and failures show nothing.
     */
    public void deleteFile(final FileListModel info, final int position) {
        if (isAdmin) {
            StringRequest request = new StringRequest(new ApiUrls().groupFileDeleteUrl, RequestMethod.POST);
            request.add("ID", info.getId());
            request.add("key", info.getQiniuName());
            request(5, request, new ResponseCallback<String>() {
                @Override
                public void onSucceed(int what, Response<String> response) {
                    BaseResponse result = BaseResponse.objectFromData(response.get());
                    if (result.getCode() == 200) {
                        ToastBuilder.instance.showShortText("删除成功").show();
                        mListAdapter.remove(position);
                    }
                }

                @Override
                public void onFailed(int what, Response<String> response) {

                }
            });

        } else {
            ToastBuilder.instance.showShortText("群主或管理员才能删除").show();
        }
    }

    /**
     * Sends the row id with mAlterFileName. On code 200 it updates the model and redraws only that
     * row. The dialog is dismissed on every outcome, including a failed request.
     */
    private void alterFile(final FileListModel info, final InputDialogs.InputDialogBuilder inputBuilder, final int
            position) {
        StringRequest request = new StringRequest(new ApiUrls().groupFileUpdateUrl, RequestMethod.POST);
        request.add("id", info.getId());
        request.add("fileName", mAlterFileName);
        request(8, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                BaseResponse result = BaseResponse.objectFromData(response.get());
                if (result.getCode() == 200) {
                    info.setFileName(mAlterFileName);
                    mListAdapter.notifyItemChanged(position, info);
                    ToastBuilder.instance.showShortText("修改成功").show();
                } else {
                    ToastBuilder.instance.showShortText("修改异常").show();
                }
                inputBuilder.dismiss();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                inputBuilder.dismiss();
            }
        });
    }

    /**
     * Builds a file message from the local file's URI and skips sending if that message comes back
     * null. It sends to the group conversation with mGroupId as the target, without a callback, so
     * the send result is not observed.
     */
    private void sendAllMsg() {
        FileMessage sendMessage = FileMessage.obtain(Uri.parse("file://" + uploadFilePath));
        if (sendMessage != null) {
            sendMessage.setName(mUploadFileName);
            sendMessage.setType(mExtension);
            Message message = Message.obtain(mGroupId, Conversation.ConversationType.GROUP, sendMessage);
            RongIM.getInstance().sendMediaMessage(message, null, null, (IRongCallback.ISendMediaMessageCallback) null);
        }
    }

    /**
     * Also called after a successful upload; the spinner is turned on here so that a refresh
     * started from code is visible.
     */
    @Override
    public void onRefresh() {
        page = 1;
        getFileList();
        mSrvFileList.setRefreshing(true);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        getFileList();
    }

    /**
     * Opens the viewer, passing the tapped row's model as the "info" extra.
     */
    @Override
    public void onItemClick(View view, int adapterPosition) {
        Intent intent = new Intent(mContext, FileOpenActivity.class);
        intent.putExtra("info",mListAdapter.getData().get(adapterPosition));
        mContext.startActivity(intent);
    }

    /**
     * Handles a swipe-menu tap on a row. Rename needs isAdmin and opens a prefilled name dialog.
     * Delete goes to deleteFile, which checks isAdmin itself. The menu is closed after every
     * choice.
     */
    @Override
    public void onItemClick(SwipeMenuBridge closeable) {
        int swipePosition = closeable.getPosition(); //修改 0 删除 1
        final int position = closeable.getAdapterPosition();
        final FileListModel info = mListAdapter.getData().get(closeable.getAdapterPosition());
        if (swipePosition == 0) {
            if (isAdmin) {
                final InputDialogs.InputDialogBuilder inputBuilder = new InputDialogs.InputDialogBuilder
                        (FileListActivity.this);
                inputBuilder.setTitle("修改文件名").setInputText(info.getFileName()).setInputType(InputType.TYPE_CLASS_NUMBER).setPositiveButton("修改", new
                        View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Blank input shows a toast and leaves the dialog open.
                        if (!TextUtils.isEmpty(v.getTag().toString().trim())) {
                            // The current name's extension is kept: entering "abc" for a file
                            // named "x.doc" gives "abc" plus the extension taken from "x.doc".
                            mAlterFileName = v.getTag().toString().trim() + FileUtils.getExtension(info.getFileName());
                            alterFile(info, inputBuilder, position);
                        } else {
                            ToastBuilder.instance.showShortText("请输入需要文件名称").show();
                        }
                    }
                }).setNegativeButton("取消", null).show();
            } else {
                ToastBuilder.instance.showShortText("群主或管理员才能修改").show();
            }
        } else {
            deleteFile(info, closeable.getAdapterPosition());
        }
        closeable.closeMenu();
    }
}
