/*
 * Shows one file's name, size and type icon, and lets the user download it into the public DCIM
 * directory or open a copy that is already there. initView reads a FileListModel from the "info"
 * extra and fills the views. getFileDownloadInfo then stores a state code in mFileDownloadInfo: 1
 * for a copy in DCIM, 2 for a copy at the model's local path, 3 for no copy. refreshDownloadState
 * turns that code into the button label and onClick turns it into an action. A download runs in
 * this order: downloadFile checks storage permission, getFileUrl fetches and decodes the URL, and
 * downLoad runs it on its own NoHttp queue. The cancel view and onDestroy stop that request and
 * queue.
 */
package io.dcloud.app.ui.message.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.download.DownloadQueue;
import com.yanzhenjie.nohttp.download.DownloadRequest;
import com.yanzhenjie.nohttp.download.SimpleDownloadListener;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.model.FileListModel;
import io.dcloud.H5D1FB38E.model.BaseResponse;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.H5D1FB38E.utils.FileOpenUtils;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imkit.utils.FileTypeUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class FileOpenActivity extends BaseActivity implements View.OnClickListener {

    /**
     * File metadata from the "info" extra; every later step reads it, so it must be set before
     * initData runs.
     */
    protected FileListModel mFileMessage;
    protected View mCancel;

    private String mFileName;
    private ImageView mFileTypeImage;
    private TextView mFileNameView;
    private TextView mFileSizeView;
    private Button mFileButton;
    private LinearLayout mDownloadProgressView;
    private ProgressBar mFileDownloadProgressBar;
    protected TextView mDownloadProgressTextView;
    /**
     * Holds the state code shared by onClick and refreshDownloadState; getFileDownloadInfo and the
     * download's onFinish write it.
     */
    private FileDownloadInfo mFileDownloadInfo;
    private String mAbsolutePath;
    /**
     * Expected download location: the DCIM path, a slash, and the base name from
     * getDownloadFileName.
     */
    private String mPath;
    /**
     * The request and queue are kept in fields so the cancel view and onDestroy can stop them.
     */
    private DownloadRequest mRequest;
    private DownloadQueue mDownloadQueue;
    /**
     * Set by getFileUrl's success callback just before downLoad reads it.
     */
    private String mFileUrl;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_file;
    }

    @Override
    protected void initView() {
        getmCustomTitleTextView().setText("文件下载");
        mTvRight.setVisibility(View.GONE);
        // With no "info" extra this is null, and the getDownloadType call below throws
        // NullPointerException.
        mFileMessage = (FileListModel) this.getIntent().getSerializableExtra("info");
        mFileTypeImage = (ImageView) this.findViewById(R.id.rc_ac_iv_file_type_image);
        mFileNameView = (TextView) this.findViewById(R.id.rc_ac_tv_file_name);
        mFileSizeView = (TextView) this.findViewById(R.id.rc_ac_tv_file_size);
        mFileButton = (Button) this.findViewById(R.id.rc_ac_btn_download_button);
        mDownloadProgressView = (LinearLayout) this.findViewById(R.id.rc_ac_ll_progress_view);
        mCancel = findViewById(R.id.rc_btn_cancel);
        mFileDownloadProgressBar = (ProgressBar) this.findViewById(R.id.rc_ac_pb_download_progress);
        mDownloadProgressTextView = (TextView) this.findViewById(R.id.rc_ac_tv_download_progress);
        // Downloads are written here, and getFileDownloadInfo looks here for an earlier copy.
        mAbsolutePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();


        // This label is only provisional, because getFileDownloadInfo calls refreshDownloadState,
        // which relabels the button from the file checks.
        if ("0".equals(mFileMessage.getDownloadType())) {
            mFileButton.setText("开始下载");
        } else {
            mFileButton.setText("打开文件");
        }

        // initData has to run first because it creates mFileDownloadInfo, which
        // getFileDownloadInfo writes to.
        initData();
        try {
            this.getFileDownloadInfo();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        mFileName = mFileMessage.getFileName();
        mFileTypeImage.setImageResource(FileTypeUtils.fileTypeImageId(mFileName));
        mFileNameView.setText(mFileName);
        mFileSizeView.setText(mFileMessage.getFileSize());
        mFileDownloadInfo = new FileDownloadInfo();
        mFileButton.setOnClickListener(this);
        mCancel.setOnClickListener(this);

    }

    private void getFileDownloadInfo() throws UnsupportedEncodingException {

        // For a file name "docs/report.pdf" this gives the DCIM path followed by "/report.pdf".
        mPath = mAbsolutePath + "/" + getDownloadFileName();

        if (mPath != null) {
            File file = new File(mPath);
            // The model's local path must not be null, because the File constructor throws
            // NullPointerException for a null path.
            File file1 = new File(mFileMessage.getLocalPath());
            // When both copies exist, the DCIM copy wins and the state becomes 1.
            if (file.exists()) {  //文件已在下载目录中存在
                mFileDownloadInfo.state = 1;

            } else if (file1.exists()) {
                mFileDownloadInfo.state = 2;
            } else {//sd卡中不存在文件
                mFileDownloadInfo.state = 3;
            }
        } else {//文件不存在
            mFileDownloadInfo.state = 0;
        }
        refreshDownloadState();
    }

    @Override
    public void onClick(View v) {
        if (v == mFileButton) {
            // States 0 and 3 start a download, 1 opens the DCIM copy at mPath, and 2 opens the
            // copy at the model's local path.
            switch (mFileDownloadInfo.state) {
                case 0:
                case 3://文件没有下载
                    // 下载文件
                    downloadFile();
                    break;
                case 1: // 打开下载文件
                    openFile(mFileName, mPath);
                    break;
                case 2:
                    openFile(mFileName, mFileMessage.getLocalPath());  //sd卡中的文件夹
                    break;
                default:
                    break;
            }
        } else if (v == mCancel && mRequest != null) {
            mRequest.cancel();
            mDownloadProgressView.setVisibility(View.GONE);
            // The state code is left alone, so the next tap on the button starts a fresh download.
            mFileButton.setText("开始下载");
            mFileButton.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Maps the state code to a label: 0 and 3 get the begin-download text, 1 and 2 get the
     * open-file text.
     */
    private void refreshDownloadState() {
        switch (mFileDownloadInfo.state) {
            case 0://文件未下载
                mFileButton.setText(this.getString(R.string.rc_ac_file_preview_begin_download));
                break;
            case 1://已存在
                mFileButton.setText(this.getString(R.string.rc_ac_file_download_open_file_btn));
                break;
            case 2:
                mFileButton.setText(this.getString(R.string.rc_ac_file_download_open_file_btn));
                break;
            case 3: //文件不存在
                mFileButton.setText(this.getString(R.string.rc_ac_file_preview_begin_download));
                break;
            default:
                break;
        }
    }


    @SuppressLint("WrongConstant")
    public void openFile(String fileName, String filePath) {
        // A null intent means FileOpenUtils could not build one for this name and path, and the
        // user gets a toast instead.
        Intent intent = FileOpenUtils.createOpenFileIntent(fileName, filePath);
        if (intent != null) {
            // Lets the app that receives the intent read the file URI it carries.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } else {
            ToastBuilder.instance.showShortText(this.getString(R.string.rc_ac_file_preview_can_not_open_file)).show();
        }
    }


    private void downloadFile() {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Without the permission this call only asks for it, and no download starts until the
        // button is tapped again.
        if (!PermissionCheckUtil.checkPermissions(this, permissions)) {
            PermissionCheckUtil.requestPermissions(this, permissions);
        } else {
            // The button is hidden before the network call, so a second download cannot be started
            // while one is running.
            mFileButton.setVisibility(View.GONE);
            mDownloadProgressView.setVisibility(View.VISIBLE);
            getFileUrl();
        }
    }

    private void downLoad() {
        // Arguments are the URL, GET, the DCIM folder and the base file name. The two flags are
        // NoHttp's range (resume) switch, off here, and its delete-old switch, on here, so an
        // existing file of that name is replaced.
        mRequest = new DownloadRequest(mFileUrl, RequestMethod.GET, mAbsolutePath, getDownloadFileName(),
                false, //是否断点续传下载
                true);

        // Each download gets its own queue, which is stopped once the download finishes, fails or is cancelled.
        final DownloadQueue queue = NoHttp.newDownloadQueue();
        mDownloadQueue = queue;
        // What-code 2 tags this download in the callbacks; the listener does not check it.
        queue.add(2, mRequest, new SimpleDownloadListener() {
            @Override
            public void onDownloadError(int what, Exception exception) {
                super.onDownloadError(what, exception);
                // Removes the leftover temporary file (the target name plus ".nohttp") so a failed
                // run leaves no partial file behind.
                new File(mAbsolutePath + "/" + getDownloadFileName() + ".nohttp").delete();
                showDownloadFailed();
                queue.stop();
            }

            @Override
            public void onStart(int what, boolean resume, long range, Headers responseHeaders, long allCount) {
                super.onStart(what, resume, range, responseHeaders, allCount);

            }

            @Override
            public void onProgress(int what, int progress, long fileCount, long speed) {
                super.onProgress(what, progress, fileCount, speed);
                // progress is a percentage from 0 to 100; for example 42 gives the bar value 42
                // and the text "…（42%）".
                mFileDownloadProgressBar.setProgress(progress);
                mDownloadProgressTextView.setText("正在下载...（" + progress + "%）");

            }

            @Override
            public void onFinish(int what, String filePath) {
                super.onFinish(what, filePath);
                mDownloadProgressView.setVisibility(View.GONE);
                mFileButton.setText("用其他应用打开");
                mFileButton.setVisibility(View.VISIBLE);
                // State 1 makes the next tap open mPath, which is the same folder and name that
                // this request wrote to.
                mFileDownloadInfo.state = 1;
                queue.stop();
            }

            @Override
            public void onCancel(int what) {
                // The UI here is not reset; the cancel click handler in onClick already restored
                // the button.
                new File(mAbsolutePath + "/" + getDownloadFileName() + ".nohttp").delete();
                super.onCancel(what);
                queue.stop();
            }
        });
    }

    /**
     * getName drops the directory parts, so "a/b/c.txt" becomes "c.txt"; the existence check and
     * the download target both use it, so their paths match.
     */
    private String getDownloadFileName() {
        return new File(mFileMessage.getFileName()).getName();
    }

    /**
     * The state code is not changed, so the button still starts a download and the user can retry.
     */
    private void showDownloadFailed() {
        mDownloadProgressView.setVisibility(View.GONE);
        mFileButton.setVisibility(View.VISIBLE);
        ToastBuilder.instance.showShortText("下载失败").show();
    }

    /**
     * Posts the file's ID to the API and expects code 200, with data holding a URL-encoded
     * download address.
     */
    private void getFileUrl() {
        StringRequest request = new StringRequest(
                new ApiUrls().groupFileAccUrl
                , RequestMethod.POST);
        request.add("ID", mFileMessage.getId());

        request(3, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                BaseResponse result = BaseResponse.objectFromData(response.get());
                if (result.getCode() == 200) {
                    try {
                        // Decoding turns escapes back into characters; for example "a%20b.pdf"
                        // becomes "a b.pdf".
                        mFileUrl = URLDecoder.decode((String) result.getData(), "utf-8");
                        downLoad();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }


                } else {
                    // A non-200 code is handled like a network failure: the progress view hides,
                    // the button shows again and a toast appears.
                    showDownloadFailed();
                }

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                showDownloadFailed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops any running download so its callbacks do not update views after the activity is
        // gone.
        if (mRequest != null) {
            mRequest.cancel();
        }
        if (mDownloadQueue != null) {
            mDownloadQueue.stop();
        }
        super.onDestroy();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * state stays 0 until getFileDownloadInfo assigns it.
     */
    class FileDownloadInfo {
        // 0: 路径为空, 1: 下载目录中已存在, 2: 本地路径中已存在, 3: 未下载
        int state;
    }


}
